/*
 * Drives the customer login and sign-up screens, publishing every result as LiveData that the
 * views observe and switching screens only by writing integer codes into liveLoginState. Setters
 * store the email, password, name, photo and phone number. Action methods check these locally,
 * call the repository with callbacks, and those callbacks update spinners, error texts and the
 * state. Sign-up runs in order: advanceFromCreateAccount checks the fields, the phone number is
 * sent for an SMS code, the code arrives through a shared-preferences listener registered in init
 * and removed in onCleared, and an accepted code leads to createAccount. The Google, Facebook and
 * existing-user logins each read the app version name and pass it to the repository together with
 * the role "customer".
 */
package net.jalvono.customerapplication.login_activity.view_model

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import android.util.Patterns
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.AccessToken
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.login_activity.fragments.SelectLoginMethodFragment
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.EmailDoesNotExists
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.ErrorWhileTryingToLogin
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseNetworkException
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.LoginSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.PasswordIncorrect
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseUserIsFacebookUser
import net.jalvono.trendypalbusinesslogic.model.phone_number_to_verify.PhoneNumberToVerify
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.sms_params.SmsParams
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordNotValid
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordValid
import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeExpired
import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeFail
import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeSuccess
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponceFail
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponceSeccess
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord

class LoginViewModel(private val repository: RepositoryInterface) : ViewModel(), LoginViewModelInterface,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Counter starting at 10, reachable by callers only through safeId; being an AtomicInteger,
     * any increment made through safeId is atomic.
     */
    val SAFE_ID = AtomicInteger(10)
    /**
     * Log tag taken from the runtime class's simple name; used by the rejection log in
     * advanceFromCreateAccount.
     */
    val TAG = this::class.simpleName
    override val liveCurrentShop = MutableLiveData<Shop>()
    override val safeId: AtomicInteger
        get() = SAFE_ID

    /**
     * Fetches the shop asynchronously and publishes it to liveCurrentShop; when calls overlap,
     * whichever callback runs last wins.
     */
    override fun updateCurrentShop(shopId: String) {
        repository.getShop(shopId) {
            liveCurrentShop.value = it
        }
    }
    /**
     * Wraps the callback-style getShop as a suspend call, so the caller suspends until the
     * repository invokes the callback. If the callback never runs, the coroutine stays suspended;
     * a second invocation would make resume throw IllegalStateException.
     */
    suspend fun deferredShopSuspendedCoroutine(shopId: String)= suspendCoroutine<Shop>{ cont ->
        repository.getShop(shopId) {
            cont.resume(it)
        }
    }

    // Phone validation data.
    val phoneNumberToVerify = PhoneNumberToVerify()
    /**
     * Full name from the create-account screen; it must be non-empty to pass
     * advanceFromCreateAccount, and its first word feeds currentUserFirstName.
     */
    var userName = ""

    /**
     * Becomes true through the userPhoto observer; createAccount uploads the photo only when it is
     * true.
     */
    private var isUserHasPhoto = false

    override fun setValidatePhoneCountryPrefix(selectedCountryCode: String?) {
        // A null selection is stored as empty text, so a number of "5551234" is later sent as just
        // "5551234".
        phoneNumberToVerify.countryPrefix = selectedCountryCode ?: ""
    }

    override fun setValidatePhoneCountryShortName(selectedCountryNameCode: String?) {
        phoneNumberToVerify.countryShortName = selectedCountryNameCode ?: ""
    }

    override fun setValidatePhoneNumber(phoneNumber: String) {
        phoneNumberToVerify.phoneNumberToVerify = phoneNumber
        // Sending is allowed only outside the 5-second send timeout and when the number is not
        // blank; "   " gives false even when no timeout is running.
        liveCanSendSmsMessage.value = !inTimeOutOfSending && phoneNumber.isNotBlank()
    }

    override fun verifyPhoneNumberSendClicked() {

        // Runs on every click, before the can-send check and whatever its outcome.
        repository.validationSmsInit(MyApp.instance)

        // Clear error.
        liveShowingPhoneNumberErrorMessage.value = false

        // A null value, as before any number was entered, fails this test just like false.
        if (liveCanSendSmsMessage.value == true) {
            // Both spinners stay on until the verifyPhoneNumber callback clears them.
            liveInMiddleOfVerifyPhoneNumber.value = true
            liveImMiddleOfSmsSend.value = true

            // Start a timeout so process cant be repeated.
            inTimeOutOfSending = true

            // Initialize the SMS retriever client:
            val client = SmsRetriever.getClient(MyApp.instance)
            // Starting the SMS retriever lets Play services catch the incoming code. Both
            // listeners are empty, so a failure to start is not reported and the server request
            // still goes out.
            val task = client.startSmsRetriever()

            // Listen for success/failure of the start Task.
            task.addOnSuccessListener(OnSuccessListener<Void?> {
                // Successfully started retriever, expect broadcast intent.
            })
            task.addOnFailureListener(OnFailureListener {
                // Failed to start retriever, inspect Exception for more details.
            })

            // The same prefix-plus-number string is used for SmsParams and for saveUserNumber, so
            // the number shown matches the one verified and saved.
            livePhoneNumberToShow.value = phoneNumberToVerify.countryPrefix + phoneNumberToVerify.phoneNumberToVerify

            repository.verifyPhoneNumber(phoneNumberToVerify) {
                liveInMiddleOfVerifyPhoneNumber.value = false
                liveImMiddleOfSmsSend.value = false
                when (it) {
                    is WebResponceFail -> {
                        liveShowingPhoneNumberErrorMessage.value = true
                    }
                    is WebResponceSeccess -> {
                        // Moves to state 7 only on a first send; during a resend from the code
                        // screen, marked by inSmsValidaion, the state is left as it is.
                        if (!inSmsValidation) {
                            liveLoginState.value = 7
                        }
                    }
                }
            }

            // After 5000 ms the timeout flag is cleared. The write goes to the main dispatcher
            // because the flag's observer sets LiveData.value, which must run on the main thread.
            // Clearing recomputes liveCanSendSmsMessage from the stored number, so a number that
            // is still filled in re-enables sending.
            GlobalScope.launch {
                delay(5000L)
                GlobalScope.launch(Dispatchers.Main) { inTimeOutOfSending = false }
            }
        }
    }

    /**
     * backFromCreateAccount, backWasPressed, backFromExistingUser and backFromForgotPassword all
     * write the same code, 6.
     */
    override fun backFromCreateAccount() {
        liveLoginState.value = 6
    }

    /**
     * Screen selector observed by the view: 0 at init, 1 to close, 2 to 4 from the screen-opening
     * methods, 5 after any successful login or account creation, 6 on back, 7 after the phone
     * number is accepted, 8 after the server accepts email and password.
     */
    override val liveLoginState = MutableLiveData<Int>()

    override fun closeLoginScreen() {
        liveLoginState.value = 1
    }

    /**
     * Hides the wrong-code message and writes false to liveClearFields, then repeats the send. The
     * send still obeys the 5-second timeout, so a resend inside it only reinitializes SMS
     * validation and clears the phone error.
     */
    override fun resendSmsCode() {
        liveShowingWrongCodeMessage.value = false
        liveClearFields.value = false
        verifyPhoneNumberSendClicked()
    }

    /**
     * Backing field for liveIsDuringLoginProcess; set true when a login or account creation starts
     * and false in its callbacks.
     */
    private val liveDuringLoginProcess = MutableLiveData<Boolean>()
    override val liveUserMessage = MutableLiveData<String>()
    override val liveIsDuringLoginProcess: LiveData<Boolean>
        get() = liveDuringLoginProcess

    override val liveInMiddleOfVerifyPhone: MutableLiveData<Boolean>
        get() = liveInMiddleOfVerifyPhoneNumber

    /**
     * Empties the stored code; LiveData re-delivers its last value to new observers, so without
     * this an old code would reappear.
     */
    override fun clearSmsData() {
        liveSmsCodeFromListener.value = ""
    }

    /**
     * Clears the flag set by inSmsValidaion, so the next successful send moves to state 7 again.
     */
    override fun notInSmsValidaion() {
        inSmsValidation = false
    }

    override fun saveUserPhoto(s: String) {
        userPhoto = s
    }

    // This is the SMS validation.
    private var inSmsValidation = false

    /**
     * The listener registered here, with this as the SharedPreferences listener, is removed by
     * stopListenToSmsCode in onCleared.
     */
    init {
        liveDuringLoginProcess.value = false
        liveLoginState.value = 0
        repository.listenToSmsCode(this, MyApp.instance)
    }

    // This is the return value from the SMS API.
    override val liveSmsCode: LiveData<String>
        get() = liveSmsCodeFromListener
    override fun inSmsValidaion() {
        inSmsValidation = true
    }

    // Verify phone number.
    val liveInMiddleOfVerifyPhoneNumber = MutableLiveData<Boolean>()

    /**
     * Set true once the reset email is sent; the view must call setLiveDialogEmailSentToFalse
     * after showing the dialog, or a view that observes again gets true a second time.
     */
    val liveDialogEmailWasSent = MutableLiveData<Boolean>()
    override val liveDialogEmailSent: LiveData<Boolean>
        get() = liveDialogEmailWasSent

    override fun setLiveDialogEmailSentToFalse() {
        liveDialogEmailWasSent.value = false
    }

    // Show error messages;
    override val liveShowingPhoneNumberErrorMessage = MutableLiveData<Boolean>()
    val liveShowingForgotPasswordSpinner = MutableLiveData<Boolean>()
    override val liveShowForgotPasswordSpinner: MutableLiveData<Boolean>
        get() = liveShowingForgotPasswordSpinner
    override val liveShowingWrongCodeMessage = MutableLiveData<Boolean>()
    override fun backWasPressed() {
        liveLoginState.value = 6
    }
    // Our sms code.

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The code is stored as the value under the "sms_code" key.
        if (key == "sms_code") sharedPreferences?.also {
            // Reads the new value with "" as default, so a removed key publishes an empty code.
            liveSmsCodeFromListener.value = it.getString(key, "")
        }
    }
    /**
     * Latest code from the preference listener, exposed read-only as liveSmsCode.
     */
    val liveSmsCodeFromListener = MutableLiveData<String>()

    /**
     * Sends the code together with the full number. The spinner set here stays on through
     * createAccount on success and is cleared by each other branch.
     */
    override fun sendSmsCodeToServer(code: String) {
        liveImMiddleOfSmsSend.value = true
        liveShowingWrongCodeMessage.value = false

        val params = SmsParams(code, phoneNumberToVerify.countryPrefix + phoneNumberToVerify.phoneNumberToVerify)
        repository.sendSmsToServer(params) {
            when (it) {
                is SmsCodeSuccess -> {
                    // The phone is verified, so the account is now created from the stored email,
                    // password, name and photo.
                    createAccount()
                }
                is SmsCodeFail -> {
                    liveShowingWrongCodeMessage.value = true
                    liveImMiddleOfSmsSend.value = false

                }
                is SmsCodeExpired -> {
                    liveImMiddleOfSmsSend.value = false
                    // Shown as a dialog; resendSmsCode is the way to request a new code.
                    liveDialogText.value =
                            "Validation code has expired. Please click resend to generate a new code."
                }
            }
        }
    }



    // Messages from UI to User.
    val liveDialogErrorMessage = MutableLiveData<String>()
    override val liveDialogText: MutableLiveData<String>
        get() = liveDialogErrorMessage

    /**
     * Written both by setValidatePhoneNumber and by the inTimeOutOfSending observer;
     * verifyPhoneNumberSendClicked uses it as its gate.
     */
    override val liveCanSendSmsMessage = MutableLiveData<Boolean>()

    override val liveImMiddleOfSmsSending: MutableLiveData<Boolean>
        get() = liveImMiddleOfSmsSend

    /**
     * Spinner shared by phone sending and code checking, cleared by their callbacks or by
     * createAccount.
     */
    val liveImMiddleOfSmsSend = MutableLiveData<Boolean>()

    /**
     * The observer runs on every assignment, even of an unchanged value: true forces sending off,
     * false restores it from whether a phone number is present.
     */
    var inTimeOutOfSending: Boolean by Delegates.observable(false) { _, _, newVal ->
        if (newVal) {
            // Can send sms will have to wait.
            liveCanSendSmsMessage.value = false
        } else {
            // Can send sms will depend on phone number to verify
            liveCanSendSmsMessage.value = phoneNumberToVerify.phoneNumberToVerify.isNotBlank()
        }
    }

    private val liveClearFields = MutableLiveData<Boolean>()

    override val liveTheClearFields: MutableLiveData<Boolean>
        get() = liveClearFields

    // Phone number
    val livePhoneNumberToShow = MutableLiveData<String>()
    override val livePhoneNumber: MutableLiveData<String>
        get() = livePhoneNumberToShow

    override fun notDuringLogin() {
        liveDuringLoginProcess.value = false
    }



    /**
     * Spinner on, version name read, then the repository signs in as "customer"; the spinner goes
     * off on both outcomes.
     */
    override fun loginWithGoogle(account: GoogleSignInAccount?) {
        liveDuringLoginProcess.value = true

        var versionName = ""
        // The version name stays "" if the package lookup throws; createAccount and the other
        // logins repeat the same lookup.
        try {
            //getting version name
            versionName = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        repository.loginWithGoogle(
            account, versionName,
            "customer"
        ) {
            if (it) {
                liveLoginState.value = 5

                // Token and version are updated only after a successful sign-in.
                repository.updateFirebaseInstanceIdTokenCustomertAndVersion(versionName)
            } else
                liveUserMessage.value = "could not login with google";
            liveDuringLoginProcess.value = false
        }
    }

    override fun loginToFacebook(selectLoginMethodFragment: SelectLoginMethodFragment) {

        // The fragment is needed to start the Facebook read-permission login; the token comes back
        // through handleFacebookAccessToken or onFailFacebookAccessToken.
        repository.loginToFacebookWithRead(selectLoginMethodFragment as Fragment)

    }

    override fun handleFacebookAccessToken(
        accessToken: AccessToken,
        userDidntProvideMailDialog: () -> Unit,
        dialogEnterMailManually: (funcToCallWhenCanceled: () -> Unit, functionToUpdateEmail: (email: String) -> Unit) -> Unit
    ) {
        liveDuringLoginProcess.value = true
        // Login goes on only when the granted permissions include "email"; otherwise the supplied
        // dialog is shown and the repository is not called.
        if (!accessToken.permissions.contains("email")) {
            // The user did not provide us an email so we will not login him.
            userDidntProvideMailDialog()
        } else {
            // Hide the spinner before showing the dialog where he can enter an email address.
            val dialogEnterMail: (() -> Unit, (String) -> Unit) -> Unit = { funcToCallWhenCanceled, functionToUpdateEmail ->
                liveDuringLoginProcess.value = false
                dialogEnterMailManually(funcToCallWhenCanceled, functionToUpdateEmail)
            }
            var versionName = ""
            try {
                //getting version name
                versionName = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // The wrapped dialog lambda turns the spinner off before the manual-email dialog
            // appears, and messages from the repository are forwarded to liveUserMessage.
            repository.handleFacebookAccessToken(
                accessToken,
                {
                    // On failure the customer is logged out, with an empty callback, before the
                    // localized error is shown.
                    if (it) {
                        liveLoginState.value = 5
                        liveDuringLoginProcess.value = false
                    } else {
                        // Did not work, log the user out.
                        repository.logOutCustomer{}

                        liveDuringLoginProcess.value = false
                        liveUserMessage.value =
                            MyApp.instance.resources.getString(R.string.error_while_trying_to_login_with_facebook)
                    }
                },
                dialogEnterMail,
                "customer",
                MyApp.instance,
                {},
                { liveUserMessage.value = it }, versionName
            )


        }

    }

    private fun showInvalidUserName(s: String) {
    }

    override fun onFailFacebookAccessToken() {
        liveUserMessage.value =
            MyApp.instance.resources.getString(R.string.failed_to_login_with_facebook)
    }

    override fun loginExistingUserScreen() {
        liveLoginState.value = 3
    }

    override fun forgotPassword() {
        liveLoginState.value = 4
    }

    override fun backFromExistingUser() {
        liveLoginState.value = 6
    }
    /**
     * Used by account creation, existing-user login and password reset; each checks it against
     * Patterns.EMAIL_ADDRESS before using it.
     */
    private var userEmail: String = ""
    override fun setUserEmail(s: String) {
        userEmail = s
    }

    override fun setUserPassword(s: String) {
        userPassword = s
    }

    override fun setUserFullName(s: String) {
        userName = s
    }

    /**
     * Called from sendSmsCodeToServer once the code is accepted; the spinner turned on here is not
     * cleared by the success branch below.
     */
    fun createAccount() {
        liveDuringLoginProcess.value = true;

        var versionName = ""
        try {
            //getting version name
            versionName = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }



        // onResult, onError
        repository.createUserEmailPassword(
            userPhoto, userName, userEmail, userPassword, "customer",
            {
                // Success.
                if (it) {
                    // The photo is uploaded only if saveUserPhoto was called; the saved number is
                    // the same prefix-plus-number string that was verified.
                    if (isUserHasPhoto) repository.saveUserPhoto(userPhoto) {}
                    repository.saveUserNumber(phoneNumberToVerify.countryPrefix + phoneNumberToVerify.phoneNumberToVerify)
                    liveLoginState.value = 5
                    liveImMiddleOfSmsSend.value = false
                } else {
                    // On a false result both spinners go off and the state is unchanged, leaving
                    // the user on the current screen.
                    liveDuringLoginProcess.value = false
                    liveImMiddleOfSmsSend.value = false
                }

            },
            {

                // Error text from the repository goes straight to liveUserMessage.
                liveUserMessage.value = it
            }, versionName
        )
    }

    // In case of error we will show messages to user.
    override val liveCreateAccountEmailErrorText: MutableLiveData<String> =
        MutableLiveData<String>()
    override val liveCreateAccountPasswordErrorText: MutableLiveData<String> =
        MutableLiveData<String>()
    override val liveCreateAccountNameErrorText: MutableLiveData<String> = MutableLiveData()

    override fun advanceFromCreateAccount() {
        liveCreateAccountEmailErrorText.value = ""
        liveCreateAccountPasswordErrorText.value = ""
        liveCreateAccountNameErrorText.value = ""

        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            liveCreateAccountEmailErrorText.value =
                StringsFactory.getStringFromFactory(StringsFactory.global.error_message_email_invalid)
            return
        }
        if (userPassword.length < 8) {
            liveCreateAccountPasswordErrorText.value =
                StringsFactory.getStringFromFactory(StringsFactory.global.error_message_password_short)
            return
        }
        if (userName.length == 0) {
            liveCreateAccountNameErrorText.value =
                StringsFactory.getStringFromFactory(StringsFactory.signUp.signup_createaccount_error_firstname_empty)
            return
        }

        // The local checks passed; the server now validates email and password, and the spinner
        // goes off when it answers.
        liveDuringLoginProcess.value = true

        repository.validateEmailPasswordUser(userEmail, userPassword) {
            liveDuringLoginProcess.value = false
            when(it){
                is ValidateEmailPasswordValid->{
                    // The user passed all email password tests.
                    liveLoginState.value = 8
                }
                is ValidateEmailPasswordNotValid->{
                    Log.d(TAG,"ValidateEmailPasswordNotValid")
                    // Server rejections are routed by param; any param other than "password" or
                    // "email" shows no message.
                    when(it.param){
                        "password"->{
                            showInvalidPasswordMessage(it.message)
                        }
                        "email"->{
                            showInvalidEmailMessage(it.message)
                        }
                    }

                }
            }
        }
    }

    private fun showInvalidEmailMessage(s: String) {
        liveCreateAccountEmailErrorText.value=s
    }

    private fun showInvalidPasswordMessage(s: String) {
        liveCreateAccountPasswordErrorText.value=s
    }

    override val currentUserEmail: String
        get() = userEmail
    override val currentUserFirstName: String
        get() = userName.getFirstWord()
    /**
     * The observer flips isUserHasPhoto on any assignment, including an empty string; the initial
     * "" does not trigger it.
     */
    private var userPhoto: String by Delegates.observable("") { _, _, _ ->
        isUserHasPhoto = true
    }

    override fun mailLogin() {
        liveLoginState.value = 2
    }

    private var userPassword: String=""


    /**
     * Checks email format and a minimum password length of 6, lower than the 8 that
     * advanceFromCreateAccount demands, so "abcdef" passes here but is rejected at sign-up.
     */
    override fun loginExistingUser() {

        liveLoginExistingUserEmailMessage.value= ""
        liveLoginExistingUserPasswordMessage.value= ""
        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            liveLoginExistingUserEmailMessage.value =
                    StringsFactory.getStringFromFactory(StringsFactory.global.error_message_email_invalid)
            return
        }
        if (userPassword.length < 6) {
            liveLoginExistingUserPasswordMessage.value =
                    StringsFactory.getStringFromFactory(StringsFactory.global.error_message_password_short)
            return
        }

        var versionName = ""
        try {
            //getting version name
            versionName = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }



        // The spinner goes on only after the local checks pass, so an invalid field fails without
        // it.
        liveDuringLoginProcess.value = true;
        repository.loginEmailPassword(
                {
                    liveDuringLoginProcess.value = false

                    // Each result type maps to one outcome: success sets state 5 and updates token
                    // and version, and every other type puts a message into liveDialogText.
                    when(it){
                        is LoginSuccess->{
                            // Login success.
                            liveLoginState.value = 5
                            // update user token and version.
                            repository.updateFirebaseInstanceIdTokenCustomertAndVersion(versionName)
                        }
                        is PasswordIncorrect->{
                            liveDialogText.value=MyApp.instance.resources.getString(R.string.password_incorrect)
                        }
                        is EmailDoesNotExists->{
                            // A fixed contact address is appended to the localized message;
                            // resetPassword builds the same text.
                            liveDialogText.value=MyApp.instance.resources.getString(R.string.email_does_not_exist)+" community@shop.example"
                        }
                        is ErrorWhileTryingToLogin->{
                            liveDialogText.value=it.errorMessage
                        }
                        is FirebaseNetworkException->{
                            liveDialogText.value=StringsFactory.getStringFromFactory(StringsFactory.firebaseAutherrors.auth_errors_netowrk_error)
                        }
                    }

                },
                "customer", userEmail, userPassword, versionName
        )

    }

    val liveLoginExistingUserPasswordMessage = MutableLiveData<String>()
    override val liveLoginExistingUserPasswordMessageStr: MutableLiveData<String>
        get() = liveLoginExistingUserPasswordMessage
    val liveLoginExistingUserEmailMessage = MutableLiveData<String>()
    override val liveLoginExistingUserEmailMessageStr: LiveData<String>
        get() = liveLoginExistingUserEmailMessage

    /**
     * Checks the email before the spinner appears. The three result types lead to the sent dialog,
     * an error dialog, or an inline message for accounts that sign in with Facebook.
     */
    override fun resetPassword() {
        liveForgotPasswordErrorMessageStr.value=""
        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            liveForgotPasswordErrorMessageStr.value =
                StringsFactory.getStringFromFactory(StringsFactory.global.error_message_email_invalid)
            return
        }
        liveShowingForgotPasswordSpinner.value=true
        repository.sendUserResetPasswordEmail(userEmail) {
            liveShowingForgotPasswordSpinner.value=false
            when (it) {
                is FirebaseResponseSuccess -> {
                    liveDialogEmailWasSent.value = true

                }
                is FirebaseResponseFailed -> {
                    liveDialogText.value = MyApp.instance.resources.getString(R.string.email_does_not_exist) + " community@shop.example"
                }
                is FirebaseResponseUserIsFacebookUser -> {
                    liveForgotPasswordErrorMessageStr.value =
                        StringsFactory.getStringFromFactory(StringsFactory.forgotPassword.forgotpassword_error_facebook_account)
                }
            }
        }

    }

    override fun backFromForgotPassword() {
        liveLoginState.value = 6

    }

    val liveForgotPasswordErrorMessageStr = MutableLiveData<String>()

    override val liveForgotPasswordErrorMessage: MutableLiveData<String>
        get() = liveForgotPasswordErrorMessageStr

    /**
     * Removes the preference listener registered in init, so SMS code changes no longer reach this
     * instance after it is cleared.
     */
    override fun onCleared() {
        repository.stopListenToSmsCode(this, MyApp.instance)
        super.onCleared()
    }


}
