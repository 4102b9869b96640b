/*
 * Collects a phone number for verification on a data-bound screen whose state lives in the
 * activity-scoped login view model. onCreateView only inflates the layout and hands it
 * StringsFactory. onActivityCreated does the wiring: user actions go into the view model (back and
 * send taps, country picks, each text edit). LiveData comes back to show or hide the spinner,
 * recolour the send button and set the error text. The view model is fetched before any listener
 * is registered, and the picker's starting country is pushed before its change listener, so the
 * view model holds a prefix even if the user never changes the country.
 */
package net.jalvono.customerapplication.login_activity.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.hbb20.CountryCodePicker

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentVerifyPhoneNumberWithAppbarBinding
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class VerifyPhoneNumberFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; every listener and observer below is registered after that
     * assignment, so none can reach it uninitialised.
     */
    private lateinit var loginView: LoginViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_phone_number_with_appbar, container, false)

        // The cast assumes the inflated layout produces this generated binding class; any other
        // binding would throw here.
        val fragmentBinding = binding as FragmentVerifyPhoneNumberWithAppbarBinding
        // Gives layout binding expressions access to StringsFactory for their localised text.
        fragmentBinding.stringsFactory = StringsFactory

        return fragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the host activity rather than this fragment, so other fragments of the same
        // activity share this instance and its phone data.
        loginView = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener{ loginView.backWasPressed() }
        requireView().findViewById<TextView>(R.id.verifyPhoneNumberSendBtn).setOnClickListener { loginView.verifyPhoneNumberSendClicked() }

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text = StringsFactory.getStringFromFactory(StringsFactory.signUp.signup_createaccount_textfield_verifyphone_title)

        // Observing with viewLifecycleOwner ends delivery once this view is destroyed; INVISIBLE
        // keeps the spinner's layout space so nothing shifts.
        loginView.liveInMiddleOfVerifyPhone.observe(viewLifecycleOwner) {
            when(it) {
                true -> requireView().findViewById<ProgressBar>(R.id.verifyPhoneNumberSpinner).visibility = View.VISIBLE
                false -> requireView().findViewById<ProgressBar>(R.id.verifyPhoneNumberSpinner).visibility = View.INVISIBLE
            }
        }

        // Hand the picker's initially selected country to the view model
        loginView.setValidatePhoneCountryPrefix(requireView().findViewById<CountryCodePicker>(R.id.verifyPhoneNumberPicker).selectedCountryCode)
        loginView.setValidatePhoneCountryShortName(requireView().findViewById<CountryCodePicker>(R.id.verifyPhoneNumberPicker).selectedCountryNameCode)

        // The listener takes no arguments, so it reads the new code and short name back from the
        // picker itself.
        requireView().findViewById<CountryCodePicker>(R.id.verifyPhoneNumberPicker).setOnCountryChangeListener {
            loginView.setValidatePhoneCountryPrefix(requireView().findViewById<CountryCodePicker>(R.id.verifyPhoneNumberPicker).selectedCountryCode)
            loginView.setValidatePhoneCountryShortName(requireView().findViewById<CountryCodePicker>(R.id.verifyPhoneNumberPicker).selectedCountryNameCode)
        }

        requireView().findViewById<EditText>(R.id.verifyPhoneNumberEditText).addTextChangedListener(object: TextWatcher {
            // Runs after every edit, passing the whole current text rather than the change.
            override fun afterTextChanged(e: Editable?) { loginView.setValidatePhoneNumber(e.toString()) }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        } )

        // Only the background colour changes; the send click listener set above stays attached in
        // both states.
        loginView.liveCanSendSmsMessage.observe(viewLifecycleOwner) {

            when(it) {

                true -> requireView().findViewById<TextView>(R.id.verifyPhoneNumberSendBtn).setBackgroundColor(resources.getColor(R.color.black))
                false -> requireView().findViewById<TextView>(R.id.verifyPhoneNumberSendBtn).setBackgroundColor(resources.getColor(R.color.silver))

            }
        }

        loginView.liveShowingPhoneNumberErrorMessage.observe(viewLifecycleOwner) {
            when(it) {
                true -> requireView().findViewById<TextView>(R.id.verifyPhoneNumberErrorMessage).text = "Please enter a valid phone number"
                // An empty string clears any earlier message without hiding the view.
                false -> requireView().findViewById<TextView>(R.id.verifyPhoneNumberErrorMessage).text = ""
            }
        }
    }
}
