/*
 * Defines what the login fragments may read from and call on the shared login view model. Screens
 * observe read-only LiveData streams for their state and call command or setter methods in
 * response to user input. Together these cover Facebook, Google and email sign-in, account
 * creation, forgot-password, and phone verification by SMS code. Fragments hold this interface
 * type, such as VerifyPhoneNumberFragment's loginView, while getting LoginViewModel from the
 * provider.
 */
package net.jalvono.customerapplication.login_activity.view_model

import androidx.lifecycle.LiveData

import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import java.util.concurrent.atomic.AtomicInteger

import net.jalvono.customerapplication.login_activity.fragments.SelectLoginMethodFragment
import net.jalvono.trendypalbusinesslogic.model.shop.Shop

interface LoginViewModelInterface {

    val currentUserEmail: String
    val currentUserFirstName: String
    val safeId: AtomicInteger

    val liveTheClearFields: LiveData<Boolean>

    val liveIsDuringLoginProcess: LiveData<Boolean>
    val liveDialogText: LiveData<String>

    val liveUserMessage: LiveData<String>

    val liveLoginState: LiveData<Int>

    val liveForgotPasswordErrorMessage: LiveData<String>
    val liveShowForgotPasswordSpinner: LiveData<Boolean>
    val liveDialogEmailSent: LiveData<Boolean>

    val liveCreateAccountNameErrorText: LiveData<String>
    val liveCreateAccountEmailErrorText: LiveData<String>
    val liveCreateAccountPasswordErrorText: LiveData<String>

    val liveInMiddleOfVerifyPhone: LiveData<Boolean>
    val livePhoneNumber: LiveData<String>
    val liveShowingPhoneNumberErrorMessage: LiveData<Boolean>
    val liveCanSendSmsMessage: LiveData<Boolean>

    val liveImMiddleOfSmsSending: LiveData<Boolean>
    val liveShowingWrongCodeMessage: LiveData<Boolean>
    val liveSmsCode: LiveData<String>

    val liveCurrentShop: LiveData<Shop>

    val liveLoginExistingUserEmailMessageStr: LiveData<String>
    val liveLoginExistingUserPasswordMessageStr: LiveData<String>

    fun loginToFacebook(selectLoginMethodFragment: SelectLoginMethodFragment)
    /**
     * Beyond the token, callers pass two functions: one with no arguments, and one that is itself
     * handed a no-argument function and a String-consuming function.
     */
    fun handleFacebookAccessToken(token: AccessToken, userDidntProvideMailDialog: () -> Unit, dialogEnterMailManually: (() -> Unit, (String) ->  Unit) -> Unit)
    fun onFailFacebookAccessToken()
    fun updateCurrentShop(shopId: String)

    fun loginWithGoogle(account: GoogleSignInAccount?)

    fun mailLogin()

    fun loginExistingUserScreen()

    fun backFromExistingUser()

    fun loginExistingUser()

    fun setUserEmail(e: String)

    fun setUserPassword(e: String)

    /**
     * VerifyPhoneNumberFragment calls this with the full field text after each edit.
     */
    fun setValidatePhoneNumber(e: String)

    /**
     * Nullable, so the country picker's selectedCountryCode can be passed straight through, as
     * VerifyPhoneNumberFragment does.
     */
    fun setValidatePhoneCountryPrefix(selectedCountryCode: String?)

    fun setValidatePhoneCountryShortName(selectedCountryNameCode: String?)

    fun verifyPhoneNumberSendClicked()

    fun inSmsValidaion()

    fun notInSmsValidaion()

    fun sendSmsCodeToServer(smsCode: String)

    fun notDuringLogin()

    fun clearSmsData()

    fun backFromCreateAccount()

    fun advanceFromCreateAccount()

    fun setUserFullName(e: String)

    fun saveUserPhoto(fileName: String)

    fun forgotPassword()

    fun backFromForgotPassword()

    fun resetPassword()

    fun setLiveDialogEmailSentToFalse()

    fun backWasPressed()

    fun resendSmsCode()

    fun closeLoginScreen()
}
