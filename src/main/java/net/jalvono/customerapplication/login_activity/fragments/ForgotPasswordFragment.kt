/*
 * Runs the password-reset screen. onCreateView inflates a data-bound layout, hands it
 * StringsFactory and reports the "forgot_password" screen to Firebase Analytics. onActivityCreated
 * then wires the views to the LoginViewModel shared by the activity. The email field starts with
 * the view model's current email, and every edit is written back through setUserEmail, so the two
 * stay in step. Three LiveData streams drive the screen: spinner visibility, error text, and a
 * one-shot flag that opens the "email sent" dialog. Both the back arrow and that dialog's button
 * hand navigation to backFromForgotPassword.
 */
package net.jalvono.customerapplication.login_activity.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentForgotPasswordWithAppbarBinding
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class ForgotPasswordFragment: Fragment(){

    /**
     * Assigned in onActivityCreated. Any access before then throws, because a lateinit property is
     * still unset at that point.
     */
    private lateinit var loginView: LoginViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // activity!! throws if the fragment is not attached to an activity when its view is
        // created.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        firebaseAnalytics.setCurrentScreen(activity!!, "forgot_password",null)
        val fragmentForgotPasswordBinding =
            DataBindingUtil.inflate<FragmentForgotPasswordWithAppbarBinding>(inflater, R.layout.fragment_forgot_password_with_appbar, container, false)
        fragmentForgotPasswordBinding.setStringsFactory(StringsFactory)
        return fragmentForgotPasswordBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is obtained from the activity, not the fragment, so this screen shares
        // one LoginViewModel instance, and its stored email, with the other login fragments of
        // that activity.
        loginView = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        // The StringsFactory title is upper-cased before display, so a value such as "Reset" is
        // shown as "RESET".
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            (StringsFactory.getStringFromFactory(StringsFactory.forgotPassword.forgotpassword_title).toUpperCase())

        requireView().findViewById<TextView>(R.id.forgot_password_reset_password).setOnClickListener {
            loginView.resetPassword()
        }

        //region Transfer email value
        requireView().findViewById<TextInputEditText>(R.id.forgot_password_email).setText(loginView.currentUserEmail)

        //endregion

        //region Spinner in Button
        loginView.liveShowForgotPasswordSpinner.observe(viewLifecycleOwner, Observer {
            // INVISIBLE, not GONE, keeps the spinner's space in the layout, so the button area
            // does not shift when the spinner toggles.
            when(it)
            {
                true -> requireView().findViewById<ProgressBar>(R.id.forgot_password_spinner)
                    .visibility = View.VISIBLE


                false -> requireView().findViewById<ProgressBar>(R.id.forgot_password_spinner).visibility = View.INVISIBLE


            }
        })
        //endregion

        //region Email was sent
        loginView.liveDialogEmailSent.observe(viewLifecycleOwner, Observer {
            // The flag is reset before the dialog opens. LiveData redelivers its latest value to a
            // new observer, for example after the view is recreated, so leaving it true would
            // reopen the dialog.
            if (it == true) {
                loginView.setLiveDialogEmailSentToFalse()
                // The address in the dialog is read from the field's current text, not from the
                // view model.
                showEmailWasSentDialog(requireView().findViewById<TextInputEditText>(R.id.forgot_password_email).text.toString())
            }
        })
        //endregion

        requireView().findViewById<TextInputEditText>(R.id.forgot_password_email).addTextChangedListener(object : TextWatcher{
            // This runs after every edit, including deletions, so an emptied field stores an empty
            // string. The prefill above happens before this watcher is attached, so the prefill
            // itself is not echoed back.
            override fun afterTextChanged(s: Editable) {
                loginView.setUserEmail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener {
            loginView.backFromForgotPassword()
        }

        // A null value leaves the previous message on screen. Any non-null value, including an
        // empty string, replaces it.
        loginView.liveForgotPasswordErrorMessage.observe(viewLifecycleOwner,Observer {
            when(it)
            {
                null -> {

                }
                else -> {
                    requireView().findViewById<TextView>(R.id.forgot_password_email_error_message).text = it
                }
            }
        })
    }

    private fun showEmailWasSentDialog(email: String) {
        // The same CustomAlertDialog style serves as the dialog theme here and as its window
        // animation below.
        val builder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_email_was_sent, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val window = alertDialog.window
        window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        alertDialog.show()

        // The text is filled in after show(). This works because dialogView was inflated here and
        // is updated directly.
        dialogView.findViewById<TextView>(R.id.textView6).text = "We sent an email to " + email + ". Tap the link in the email to reset your password."
        dialogView.findViewById<TextView>(R.id.textView7).setOnClickListener {
            // If backFromForgotPassword throws, the exception is printed and dismiss is skipped,
            // so the dialog stays open.
            try {
                loginView.backFromForgotPassword()
                alertDialog.dismiss()
            }catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
        alertDialog.setOnDismissListener { alertDialog.dismiss() }


        // The width is taken from the default display in pixels. On a 1080 px wide screen, 1080 ×
        // 0.8 gives a dialog width of 864 px.
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width: Int = (displayMetrics.widthPixels)
        var lp = WindowManager.LayoutParams()
        lp.copyFrom(alertDialog.window!!.attributes)
        //This makes the dialog take up 80% of the screen width
        lp.width = (width * 0.8f).toInt()
        // Assigning the copied parameters back after show() applies the new width to the dialog
        // that is already visible.
        alertDialog.window!!
            .attributes = lp
    }
}
