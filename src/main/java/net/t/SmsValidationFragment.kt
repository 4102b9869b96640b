/*
 * Runs a four-box SMS verification code screen backed by a login view model scoped to the host
 * activity. onCreateView inflates the data-bound layout. onActivityCreated then fetches the view
 * model, marks it as being in SMS validation, and wires LiveData observers for the error text,
 * spinner, phone number, incoming code and background reset. It also sets click, key, text and
 * focus listeners on the four code fields. Typing moves focus forward and delete moves it back;
 * once field four becomes non-empty and all four are filled, the joined code goes to the view
 * model, and onDestroy undoes the validation state.
 */
package net.t

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentSmsValidationWithAppbarBinding
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

/**
 * Holds no state of its own besides the view model reference; every view is looked up again
 * through requireView() on each event, so all handlers must run only while the fragment's view
 * exists.
 */
class SmsValidationFragment : Fragment() {

    /**
     * Assigned in onActivityCreated and read by every listener and by onDestroy, so none of them
     * may run before that assignment.
     */
    private lateinit var loginView: LoginViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is used only to inflate the layout and expose StringsFactory to it; the
        // binding object itself is not kept, and views are found by id later.
        val binding: FragmentSmsValidationWithAppbarBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sms_validation_with_appbar, container, false)
        // StringsFactory is passed as a single object so the layout expressions can resolve their
        // texts through it.
        binding.stringsFactory = StringsFactory
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity with ViewModelProviders.of(activity) makes this the same
        // instance other fragments of that activity get, which is why onDestroy must reset it. The
        // !! throws if the fragment is not attached.
        loginView = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        // Paired with notInSmsValidaion in onDestroy; the flag lasts for the lifetime of this
        // fragment.
        loginView.inSmsValidaion()

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            StringsFactory.getStringFromFactory(StringsFactory.signUp.signup_createaccount_varification_code_title)

        // Back handling is left entirely to the view model; the fragment does not pop itself.
        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loginView.backWasPressed()
            }
        })

        // Observers use the fragment as lifecycle owner, so a value already held by the LiveData
        // is delivered once the fragment starts. A null value leaves the error text unchanged;
        // true shows the message and false empties it.
        loginView.liveShowingWrongCodeMessage.observe(this, object : Observer<Boolean> {
            override fun onChanged(mustShow: Boolean?) {
                mustShow?.let {
                    if (it)
                        requireView().findViewById<TextView>(R.id.smsValidationErrorText).text = "Error! Please try again"
                    else
                        requireView().findViewById<TextView>(R.id.smsValidationErrorText).text = ""
                }
            }
        })

        // Any non-null value, true or false, resets all four boxes to the plain pale background.
        // Text in the boxes is not touched, and null does nothing.
        loginView.liveTheClearFields.observe(this, object : Observer<Boolean?> {
            override fun onChanged(cleer: Boolean?) {
                cleer?.apply {
                    val char1 = requireView().findViewById<EditText>(R.id.smsValidationCharOne)
                    char1.background = resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    val char2 = requireView().findViewById<EditText>(R.id.smsValidationCharTwo)
                    char2.background = resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    val char3 = requireView().findViewById<EditText>(R.id.smsValidationCharThree)
                    char3.background = resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    val char4 = requireView().findViewById<EditText>(R.id.smsValidationCharFour)
                    char4.background = resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                }
            }
        })

        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so showing or hiding
        // it does not shift the other views. Null leaves visibility as it is.
        loginView.liveImMiddleOfSmsSending.observe(this, object : Observer<Boolean?> {
            override fun onChanged(cleer: Boolean?) {
                cleer?.apply {
                    if (this)
                        requireView().findViewById<ProgressBar>(R.id.smsValidationSpinner).visibility = View.VISIBLE
                    else
                        requireView().findViewById<ProgressBar>(R.id.smsValidationSpinner).visibility = View.INVISIBLE
                }
            }
        })

        loginView.livePhoneNumber.observe(this, object : Observer<String?> {
            override fun onChanged(phoneNumber: String?) {
                phoneNumber?.apply {
                    val ssb = SpannableStringBuilder()
                        .append("Please type the verification code\nsent to  ")
                    val bss = StyleSpan(Typeface.BOLD)
                    val start = ssb.length
                    val stringToAdd = "+" + phoneNumber
                    ssb.append(stringToAdd)
                    ssb.setSpan(bss, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The displayed text comes from StringsFactory, with the raw phone number
                    // passed as its only argument; a null phone number leaves the previous text in
                    // place.
                    requireView().findViewById<TextView>(R.id.smsValidationPleaseTypeCode).text =
                        StringsFactory.getStringFromFactoryBold(
                            StringsFactory.signUp.signup_createaccount_varification_code_text1,
                            arrayListOf(phoneNumber)
                        )
                }
            }
        })

        requireView().findViewById<TextView>(R.id.smsValidationResendCode).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing each field fires its text watcher. Fields two to four move focus one
                // step back, so focus is then returned to field one, and each watcher sets the
                // bordered background. The backgrounds are set below after the clearing so they
                // override that bordered look.
                loginView.resendSmsCode()
                requireView().findViewById<EditText>(R.id.smsValidationCharOne).setText("")
                requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setText("")
                requireView().findViewById<EditText>(R.id.smsValidationCharThree).setText("")
                requireView().findViewById<EditText>(R.id.smsValidationCharFour).setText("")
                requireView().findViewById<EditText>(R.id.smsValidationCharOne).requestFocus()

                requireView().findViewById<EditText>(R.id.smsValidationCharOne).background =
                    resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                requireView().findViewById<EditText>(R.id.smsValidationCharTwo).background =
                    resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                requireView().findViewById<EditText>(R.id.smsValidationCharThree).background =
                    resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                requireView().findViewById<EditText>(R.id.smsValidationCharFour).background =
                    resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
            }
        })

        // The prefix appended first is exactly 30 characters and the address 24, so the span
        // bounds 30 and 54 below match only while both strings keep those lengths.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("Having trouble? Contact us at ")
        stringBuilder.append("community@market.example")
        // the clickable range covers the e-mail address
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_SEND with the message/rfc822 type and the address in EXTRA_EMAIL makes
                // the chooser offer apps that accept that mail MIME type.
                val emailIntent1 = Intent(Intent.ACTION_SEND)
                emailIntent1.type = "message/rfc822"
                emailIntent1.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("community@market.example")
                )
                emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "Mail from Market App user")

                // ActivityNotFoundException is thrown by startActivity when no app can take the
                // intent; only that exception is caught here.
                try {
                    startActivity(
                        Intent.createChooser(
                            emailIntent1,
                            "Sending mail...."
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    // The failure is recorded in Crashlytics and printed before the user is told,
                    // so the toast is the only visible result.
                    Crashlytics.logException(ex)
                    ex.printStackTrace()
                    val toast =
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.cant_send_mail_install_app),
                            Toast.LENGTH_SHORT
                        )
                    // The default toast view is restyled in place before show, so the custom
                    // colour and size apply from the first frame.
                    val toastView = toast.getView()

                    // SRC_IN keeps the shape of the toast's background drawable but fills it with
                    // the given colour.
                    toastView.background.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)
                    // android.R.id.message is the text view inside the platform's default toast
                    // layout; the cast assumes that layout.
                    val text = toastView.findViewById<View>(android.R.id.message) as TextView
                    text.setTextSize(16f)
                    toast.show()
                }
            }
        }, 30, 54, 0)
        requireView().findViewById<TextView>(R.id.smsValidationHavingTroubleTextView).text = stringBuilder

        // Fills the four boxes from the first four characters of the code, and extra characters
        // are ignored. Each setText fires that box's text watcher, so "1234" ends with field four
        // non-empty, which calls sendCodeIfComplete and sends "1234" with no typing. For "12",
        // get(2) throws, the catch swallows it, fields one and two are set, and fields three and
        // four keep their old text.
        loginView.liveSmsCode.observe(this, object : Observer<String?> {
            override fun onChanged(code: String?) {
                code?.apply {
                    try {
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).setText(code.get(0).toString())
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setText(code.get(1).toString())
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree)
                            .setText(code.get(2).toString())
                        requireView().findViewById<EditText>(R.id.smsValidationCharFour).setText(code.get(3).toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        })

        // A non-empty first box turns black and hands focus to box two. Clearing it only restores
        // the bordered background, since there is no earlier box to move to.
        requireView().findViewById<EditText>(R.id.smsValidationCharOne).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    requireView().findViewById<EditText>(R.id.smsValidationCharOne).background =
                        resources.getDrawable(R.drawable.black_rectangle_round_corners)
                    requireView().findViewById<EditText>(R.id.smsValidationCharTwo).requestFocus()
                } else {
                    requireView().findViewById<EditText>(R.id.smsValidationCharOne).background =
                        resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<EditText>(R.id.smsValidationCharOne).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the key-down of a press is handled. Field one has no previous field, so
                // delete clears it and focus stays here.
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(R.id.smsValidationCharOne).setText("")
                }
                return false
            }
        })

        // Delete in box two clears it if it has text, and otherwise clears box one; focus ends in
        // box one either way. Clearing box two also fires its watcher, which requests box one's
        // focus too. Returning false lets the key event continue to the normal handling.
        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    if (requireView().findViewById<EditText>(R.id.smsValidationCharTwo).text.length > 0) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).requestFocus()
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).requestFocus()
                    }
                }
                return false
            }
        })

        // Same pattern one step later: delete clears box three, or if it is already empty clears
        // box two, and focus goes to box two.
        requireView().findViewById<EditText>(R.id.smsValidationCharThree).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    if (requireView().findViewById<EditText>(R.id.smsValidationCharThree).text.length > 0) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).requestFocus()
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).requestFocus()
                    }
                }
                return false
            }
        })

        // Delete clears box four, or if it is already empty clears box three, and focus goes to
        // box three. Clearing box four never sends a code, because its watcher only sends when the
        // text is non-empty.
        requireView().findViewById<EditText>(R.id.smsValidationCharFour).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    if (requireView().findViewById<EditText>(R.id.smsValidationCharFour).text.length > 0) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharFour).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).requestFocus()
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).setText("")
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).requestFocus()
                    }
                }
                return false
            }
        })

        // Non-empty text turns the box black and advances focus. For empty text, focus moves back
        // first; the focus listener of this box runs during requestFocus and sets the plain
        // background, so the bordered background is assigned afterwards and wins.
        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    requireView().findViewById<EditText>(R.id.smsValidationCharTwo).background =
                        resources.getDrawable(R.drawable.black_rectangle_round_corners)
                    requireView().findViewById<EditText>(R.id.smsValidationCharThree).requestFocus()
                } else {
                    requireView().findViewById<EditText>(R.id.smsValidationCharOne).requestFocus()
                    requireView().findViewById<EditText>(R.id.smsValidationCharTwo).background =
                        resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Mirrors the box two watcher: filled advances focus to box four, and emptied moves focus
        // to box two and sets the bordered background after the focus change.
        requireView().findViewById<EditText>(R.id.smsValidationCharThree).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    requireView().findViewById<EditText>(R.id.smsValidationCharThree).background =
                        resources.getDrawable(R.drawable.black_rectangle_round_corners)
                    requireView().findViewById<EditText>(R.id.smsValidationCharFour).requestFocus()
                } else {
                    requireView().findViewById<EditText>(R.id.smsValidationCharTwo).requestFocus()
                    requireView().findViewById<EditText>(R.id.smsValidationCharThree).background =
                        resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Box four has no next box, so filling it does not move focus and instead tries to submit
        // the code.
        requireView().findViewById<EditText>(R.id.smsValidationCharFour).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    requireView().findViewById<EditText>(R.id.smsValidationCharFour).background =
                        resources.getDrawable(R.drawable.black_rectangle_round_corners)
                    // last field filled: send the code if the others are filled too
                    sendCodeIfComplete()
                } else {
                    requireView().findViewById<EditText>(R.id.smsValidationCharThree).requestFocus()
                    requireView().findViewById<EditText>(R.id.smsValidationCharFour).background =
                        resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The cursor is always moved to the end of the text, so a typed character lands after any
        // existing one. The background changes only for an empty box: bordered when focused, plain
        // when not. A filled box keeps its black background whatever its focus.
        requireView().findViewById<EditText>(R.id.smsValidationCharOne).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                requireView().findViewById<EditText>(R.id.smsValidationCharOne).setSelection(
                    requireView().findViewById<EditText>(R.id.smsValidationCharOne).text.length
                )
                if (requireView().findViewById<EditText>(R.id.smsValidationCharOne).text.length == 0) {
                    if (hasFocus) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharOne).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    }
                }
            }
        })

        // Same rule as box one for box two: cursor to the end, and only an empty box switches
        // between the bordered and plain backgrounds on focus change.
        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                requireView().findViewById<EditText>(R.id.smsValidationCharTwo).setSelection(
                    requireView().findViewById<EditText>(R.id.smsValidationCharTwo).text.length
                )
                if (requireView().findViewById<EditText>(R.id.smsValidationCharTwo).text.length == 0) {
                    if (hasFocus) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharTwo).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    }
                }
            }
        })

        // Same rule for box three.
        requireView().findViewById<EditText>(R.id.smsValidationCharThree).setOnFocusChangeListener(object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                requireView().findViewById<EditText>(R.id.smsValidationCharThree).setSelection(
                    requireView().findViewById<EditText>(R.id.smsValidationCharThree).text.length
                )
                if (requireView().findViewById<EditText>(R.id.smsValidationCharThree).text.length == 0) {
                    if (hasFocus) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharThree).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    }
                }
            }
        })

        // Same rule for box four.
        requireView().findViewById<EditText>(R.id.smsValidationCharFour).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                requireView().findViewById<EditText>(R.id.smsValidationCharFour).setSelection(
                    requireView().findViewById<EditText>(R.id.smsValidationCharFour).text.length
                )
                if (requireView().findViewById<EditText>(R.id.smsValidationCharFour).text.length == 0) {
                    if (hasFocus) {
                        requireView().findViewById<EditText>(R.id.smsValidationCharFour).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners_with_border)
                    } else {
                        requireView().findViewById<EditText>(R.id.smsValidationCharFour).background =
                            resources.getDrawable(R.drawable.pale_grey_rectangle_round_corners)
                    }
                }
            }
        })
    }

    /**
     * Called only from box four's text watcher, so filling the boxes in another order sends
     * nothing until box four changes again. The code is the four texts joined in box order, for
     * example "7", "0", "3", "9" gives "7039". If any box is empty, nothing is sent and no message
     * appears.
     */
    private fun sendCodeIfComplete() {
        if (requireView().findViewById<EditText>(R.id.smsValidationCharOne).text.length > 0
            && requireView().findViewById<EditText>(R.id.smsValidationCharTwo).text.length > 0
            && requireView().findViewById<EditText>(R.id.smsValidationCharThree).text.length > 0
            && requireView().findViewById<EditText>(R.id.smsValidationCharFour).text.length > 0
        ) {
            var code = ""
            code += requireView().findViewById<EditText>(R.id.smsValidationCharOne).text
            code += requireView().findViewById<EditText>(R.id.smsValidationCharTwo).text
            code += requireView().findViewById<EditText>(R.id.smsValidationCharThree).text
            code += requireView().findViewById<EditText>(R.id.smsValidationCharFour).text
            loginView.sendSmsCodeToServer(code)
        }
    }

    /**
     * Because the view model outlives this fragment, its SMS validation flag and SMS data are
     * reset here before super.onDestroy, so a later screen on the same activity does not see stale
     * values.
     */
    override fun onDestroy() {
        loginView.notInSmsValidaion()
        loginView.clearSmsData()
        super.onDestroy()
    }
}
