/*
 * Sets the contract between the settings screen and its view model: getters for read-only LiveData
 * that the screen observes, plus commands for logout, password reset, holding transitions and
 * recording a newly chosen card.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model

import androidx.lifecycle.LiveData

import com.stripe.android.model.Card
import com.stripe.android.model.Source

import java.util.ArrayList

import net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state.PaymentMethodState

interface SettingsViewModelInterface {
    fun getLiveSettingItemsList(): LiveData<ArrayList<String>>
    fun getLiveVersion(): LiveData<String>
    /**
     * Both overloads set the payment state to a card's brand and last four digits.
     */
    fun updateLiveCardBrandAndLastFour(card: Card)
    fun updateLiveCardBrandAndLastFour(source: Source)
    fun getLivePaymentMethod(): LiveData<PaymentMethodState>
    fun getLiveUserMessage(): LiveData<String>
    fun getLiveIsUserCanResetPassword(): LiveData<Boolean>
    fun getLiveIsNeedToExitSettings(): LiveData<Boolean>
    fun isLiveUserLoggedIn(): LiveData<Boolean>
    fun logOut()
    fun resetPassword()
    fun getLiveHoldTransition(): LiveData<Boolean>
    fun HoldTansitions()
}
