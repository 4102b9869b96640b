/*
 * Runs the sign-in screen for an existing account. onCreateView inflates a data-bound layout with
 * StringsFactory and reports the "login" screen to Firebase Analytics. onActivityCreated binds the
 * views to the activity-shared LoginViewModel. The email and password fields push every edit into
 * the view model. Two error streams fill the email and password message views.
 * liveIsDuringLoginProcess switches the spinner on or off and decides whether tapping the welcome
 * view starts a login. The forgot-password link and the back arrow only forward their taps to the
 * view model.
 */
package net.jalvono.customerapplication.login_activity.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentLoginExistingUserWithAppbarBinding
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class LoginExistingUserFragment : Fragment(){

    /**
     * Assigned in onActivityCreated. Any earlier access throws, because a lateinit property is
     * still unset.
     */
    private lateinit var loginView: LoginViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        firebaseAnalytics.setCurrentScreen(activity!!, "login",null)
        val fragmentLoginExistingUserWithAppbarBinding = DataBindingUtil.inflate<FragmentLoginExistingUserWithAppbarBinding>(
            inflater,
            R.layout.fragment_login_existing_user_with_appbar, container, false
        )


        fragmentLoginExistingUserWithAppbarBinding.setStringsFactory(StringsFactory)

        return fragmentLoginExistingUserWithAppbarBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the activity, so the email field below is prefilled from the
        // same currentUserEmail that the forgot-password screen reads and updates.
        loginView = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        //region Email value and password error
        requireView().findViewById<TextInputEditText>(R.id.login_existing_email).setText(loginView.currentUserEmail)
        // A null value leaves the last password error on screen. An empty string clears it.
        loginView.liveLoginExistingUserPasswordMessageStr.observe(viewLifecycleOwner, Observer {
            when(it)
            {
                null -> {

                }
                else -> {
                    requireView().findViewById<TextView>(R.id.loginExistingUserPasswordError).text = it
                }
            }
        })
        //endregion
        //region Email error
        loginView.liveLoginExistingUserEmailMessageStr.observe(viewLifecycleOwner, Observer {
            // The email message follows the same rule: null changes nothing, and any string, empty
            // or not, is shown as is.
            when(it)
            {
                null -> {

                }
                else -> {
                    requireView().findViewById<TextView>(R.id.loginExistingUserEmailMessage).text = it
                }
            }
        })
        //endregion

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text = StringsFactory.getStringFromFactory(StringsFactory.loginPage.login_title)

        requireView().findViewById<TextView>(R.id.login_existing_forgot_password_btn).setOnClickListener { loginView.forgotPassword() }

        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener {
            loginView.backFromExistingUser()
        }


        // The watcher is attached after the prefill, so only user edits reach setUserEmail, one
        // call per change.
        requireView().findViewById<TextInputEditText>(R.id.login_existing_email).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                loginView.setUserEmail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The password is stored in the view model as a plain String on each edit. The field has
        // no prefill from the view model.
        requireView().findViewById<TextInputEditText>(R.id.login_existing_password).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                loginView.setUserPassword(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The welcome view acts as the login button. Until this LiveData holds a value, the
        // observer does not run and this fragment attaches no login listener to that view.
        loginView.liveIsDuringLoginProcess.observe(viewLifecycleOwner, Observer {
            when(it)
            {
                // While a login is running, the click listener is replaced with an empty lambda,
                // so repeated taps cannot start a second login.
                true -> {
                    requireView().findViewById<ProgressBar>(R.id.login_existing_spinner).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.login_existing_welcome).setOnClickListener {  }
                }
                // When the flag turns false, for example after a failed attempt, the listener is
                // bound to loginExistingUser again and the spinner is hidden.
                false -> {
                    requireView().findViewById<ProgressBar>(R.id.login_existing_spinner).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.login_existing_welcome).setOnClickListener { loginView.loginExistingUser() }
                }
            }
        })

    }
}
