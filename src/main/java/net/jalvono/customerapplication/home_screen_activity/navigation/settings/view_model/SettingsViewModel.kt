/*
 * Backs the settings screen with LiveData for the list of setting keys, the app version, login
 * state, whether a password reset is offered, the payment-method state, user messages and the exit
 * and hold-transition flags. The constructor seeds the key list, then asks the repository, through
 * callbacks, about login, email sign-in and the user expansion, and those answers trim keys and
 * set the payment state. Storing the user expansion sets stripeId through an observable delegate,
 * which registers the customer with the repository and maps its answers to PaymentMethodState
 * subclasses. Log out and reset password go to the repository and report back through
 * liveUserMessage.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.model.Card
import com.stripe.android.model.Source
import com.stripe.android.model.SourceCardData

import java.util.ArrayList

import kotlin.properties.Delegates

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodNotAvailable
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodPending
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodNoCards
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodState
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodWithCards
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class SettingsViewModel(private val repository: RepositoryInterface) : ViewModel(), SettingsViewModelInterface {
    private val liveSettingsArray = MutableLiveData<ArrayList<String>>()
    private val liveVersion = MutableLiveData<String>()
    private val liveIsNeedToExitSettings = MutableLiveData<Boolean>()

    private val liveIsUserCanResetPassword = MutableLiveData<Boolean>()
    private val isLiveUserLoggedIn = MutableLiveData<Boolean>()
    private val liveUserMessage = MutableLiveData<String>()
    private val holdTransitions = MutableLiveData<Boolean>()
    private val livePaymentMethodState = MutableLiveData<PaymentMethodState>()

    /**
     * Runs on every assignment, even of an equal value; an empty id skips the repository call, so
     * the payment state keeps its earlier value, such as Pending. Otherwise isAuth false gives
     * NoCards, a critical error gives NotAvailable, and a (brand, last four) pair gives WithCards.
     */
    private var stripeId: String by Delegates.observable("") { _, _, newValue ->
        if (newValue.isNotEmpty())
            repository.setCurrentCustomer(isTheUserHasPaymentMethodFunc = { isAuth ->
                if (!isAuth) {
                    livePaymentMethodState.value = PaymentMethodNoCards()
                }
            }, newValue = newValue, isCriticalErrorFunc = {
                livePaymentMethodState.value = PaymentMethodNotAvailable()
            },
                    cardBrandAndLastFourDigitsFunc = { cardBrand ->
                livePaymentMethodState.value = PaymentMethodWithCards(cardBrand.first,
                        cardBrand.second)
            })
    }

    /**
     * The initial UserExpansion() does not fire this callback; only the assignment in the init
     * block's getUserExpantion callback does, and that assignment passes the customer's stripeId
     * on to the chain above.
     */
    private var currentUserExpansion: UserExpansion by Delegates.observable(UserExpansion()) { _, _, newValue ->
        stripeId = newValue.customer.stripeId
    }

    override fun updateLiveCardBrandAndLastFour(card: Card) {
        livePaymentMethodState.value = PaymentMethodWithCards(card.type, card.last4)
    }

    override fun updateLiveCardBrandAndLastFour(source: Source) {
        // Throws ClassCastException if the source's model is not card data, and a
        // NullPointerException if brand or last4 is null.
        val cardData = source.sourceTypeModel as SourceCardData
        livePaymentMethodState.value = PaymentMethodWithCards(cardData.brand!!, cardData.last4!!)
    }

    /**
     * The key list is stored before any repository call, because the removal helpers read
     * liveSettingsArray.value with !! and depend on it being set.
     */
    init {

        val listOfSettings = arrayListOf(
                "reset_password",
                "payment_terms_of_service",
                "terms_of_service",
                "privacy",
                "our_story",
                "intro",
                "contact_us",
                "log_out",
                "version"
        )
        liveSettingsArray.value = listOfSettings
        holdTransitions.value = false

        // # Check for auth, paymet state
        repository.isUserLoggedInIdentified { isLoggedIn ->
            isLiveUserLoggedIn.value = isLoggedIn

            // A logged-out user has no payment method to show, so the state goes straight to
            // NotAvailable.
            if (!isLoggedIn) {
                livePaymentMethodState.value = PaymentMethodNotAvailable()
                // # Remove payment setup from array
                removePaymentSetup()
            } else {
                (livePaymentMethodState as MutableLiveData).value = PaymentMethodPending()
            }
        }

        // Reset password is kept only for email sign-in; for example, isEmail false sets the flag
        // to false and drops "reset_password" from the list.
        repository.isUserAuthIsEmail { isEmail ->
            liveIsUserCanResetPassword.value = isEmail

            if (!isEmail)
                removeResetPassword()
        }

        repository.getUserExpantion {
            currentUserExpansion = it
        }

        //set version
        try {
            // If the package lookup fails, liveVersion is never set and observers get no value.
            liveVersion.value = MyApp.instance
                    .packageManager.getPackageInfo(
                            MyApp.instance.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    // # Remove reset password
    private fun removeResetPassword() {
        try {
            // value returns the stored list itself, so remove changes it in place; setting it back
            // is what notifies observers. A null value throws here and is caught below.
            val settingsArrayCopy = liveSettingsArray.value!!
            settingsArrayCopy.remove("reset_password")
            liveSettingsArray.value = settingsArrayCopy
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // # Remove payment method setup
    fun removePaymentSetup() {
        try {
            val settingsArrayCopy = liveSettingsArray.value!!
            settingsArrayCopy.remove("paymet_setup")
            liveSettingsArray.value = settingsArrayCopy
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLiveSettingItemsList(): LiveData<ArrayList<String>> = liveSettingsArray

    override fun getLiveVersion(): LiveData<String> = liveVersion

    /**
     * Only this method sets the flag to true; the init block starts it at false, and nothing in
     * this class sets it back.
     */
    override fun HoldTansitions() {holdTransitions.value = true  }

    override fun getLiveHoldTransition() : LiveData<Boolean> = holdTransitions

    override fun getLivePaymentMethod(): LiveData<PaymentMethodState> = livePaymentMethodState

    override fun getLiveUserMessage(): LiveData<String> = liveUserMessage

    override fun getLiveIsUserCanResetPassword(): LiveData<Boolean> = liveIsUserCanResetPassword

    override fun getLiveIsNeedToExitSettings(): LiveData<Boolean> = liveIsNeedToExitSettings

    override fun isLiveUserLoggedIn(): LiveData<Boolean> = isLiveUserLoggedIn

    /**
     * The "logged out" message is posted at once, before the repository answers; the exit flag is
     * set only when logOutCustomer calls back.
     */
    override fun logOut() {
        val firebaseAnaltics = FirebaseAnalytics.getInstance(MyApp.instance)
        firebaseAnaltics.logEvent("logout", Bundle())

        repository.logOutCustomer { liveIsNeedToExitSettings.value = true }
        liveUserMessage.value = MyApp.instance.resources.getString(R.string.logged_out)
    }

    override fun resetPassword() {
        repository.sendLoggedInUserResetPasswordEmail {
            when (it) {
                is FirebaseResponseSuccess -> {
                    // A success shows the localized confirmation text, and a failure shows the
                    // message the repository returned.
                    liveUserMessage.value = StringsFactory.getStringFromFactory(
                            StringsFactory.settings.settings_resetpassword_popup_confirmation)
                }
                is FirebaseResponseFailed -> {
                    liveUserMessage.value = it.message
                }
                // Only email users are offered the reset, so a Facebook answer is left unshown.
                else -> {}
            }
        }
    }
}
