/*
 * This view model holds the state of the credit card activity and serves both fragments, the list
 * through CreditCardManagementInterface and the add-card screen through
 * AddCreditCardViewModelInterface. Delete, make-default and add each turn on
 * liveInMiddleOfProcess, call the repository with customerId, and on success fetch the card list
 * and default source again before turning the flag off. Navigation requests and user messages are
 * published through LiveData fields for observers. Every repository call passes customerId, which
 * stays empty until setStripeId assigns it.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.stripe.android.model.Card

import java.util.ArrayList

import kotlin.properties.Delegates

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment.AddCreditCardViewModelInterface
import net.jalvono.customerapplication.credit_card_manegment_screen.fragments.credit_card_manegment_fragment.CreditCardManagementInterface
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class CreditCardManagementActivityViewModel(private val repository: RepositoryInterface) : ViewModel(),
    CreditCardManagementInterface, AddCreditCardViewModelInterface {

    /**
     * The fragment view model reads this only once, when it is built, so hideTrashCan must run
     * before that object is created to have any effect.
     */
    var isToHideTrashCan: Boolean = false
    val liveUserMessage = MutableLiveData<String>()
    val liveIsToAddCreditCard = MutableLiveData<Boolean>()
    val liveInMiddleOfProcess = MutableLiveData<Boolean>()
    val liveIsToGoBack = MutableLiveData<Boolean>()
    val liveCreditCardList =  MutableLiveData<ArrayList<CreditCardObj>>()
    val liveSelectedSource = MutableLiveData<String>()
    // Loads the customer's cards whenever a non-empty customer id is set
    var customerId: String by Delegates.observable("") { _, _, newValue ->
        if(newValue.isNotEmpty()) {
            // The observer runs on every assignment, including a repeat of the same id, so each
            // non-empty setStripeId starts a new load. An empty id loads nothing and leaves the
            // spinner unchanged.
            liveInMiddleOfProcess.value = true
            repository.getCreditCardList(customerId) { cc, defaultSource ->
                liveCreditCardList.value = cc
                liveSelectedSource.value = defaultSource
                liveInMiddleOfProcess.value = false
            }
        }
    }

    override fun getIsToHideTrashCan(): Boolean {
        return isToHideTrashCan
    }

    override fun moveToAddCreditCardScreen() {
        liveIsToAddCreditCard.value = true
    }

    override fun getCreditCardList(): MutableLiveData<ArrayList<CreditCardObj>> {
        return liveCreditCardList
    }

    override fun close() {
        liveIsToGoBack.value = true
    }

    fun setStripeId(stripeId: String) {
        customerId = stripeId
    }

    override fun removeSpinner() {
        liveInMiddleOfProcess.value = false
    }

    override fun deleteCard(sourceId: String) {
        liveInMiddleOfProcess.value = true
        // Only a success triggers a reload, so the list shown afterwards is whatever the
        // repository returns, not a local removal of sourceId.
        repository.deleteStripeCard(customerId, sourceId) {
            if(it is FirebaseResponseSuccess) {
                repository.getCreditCardList(customerId) { cc, defaultSource ->
                    liveCreditCardList.value = cc
                    liveSelectedSource.value = defaultSource
                    liveInMiddleOfProcess.value = false
                }
            } else if(it is FirebaseResponseFailed) {
                // On failure the spinner is cleared and the repository's message is posted, and
                // the current list is kept.
                liveInMiddleOfProcess.value = false
                liveUserMessage.value = it.message
            }
        }
    }

    override fun makeCardDefault(sourceId: String) {
        liveInMiddleOfProcess.value = true
        // This follows the same flow as deleteCard, so liveSelectedSource takes the repository's
        // reported default rather than sourceId directly.
        repository.makeCardDefault(customerId, sourceId) {
            if(it is FirebaseResponseSuccess) {
                repository.getCreditCardList(customerId) { cc, defaultSource ->
                    liveCreditCardList.value = cc
                    liveSelectedSource.value = defaultSource
                    liveInMiddleOfProcess.value = false
                }
            } else if(it is FirebaseResponseFailed) {
                liveInMiddleOfProcess.value = false
                liveUserMessage.value = it.message
            }
        }
    }

    override fun addCreditCardToUser(card: Card) {
        liveInMiddleOfProcess.value = true
        // The first callback gets a success flag and the second gets text for the user, and they
        // are handled separately.
        repository.addCreditCardToUser(
            card,
            MyApp.instance,
            customerId,
            {
                if(it) {
                    repository.getCreditCardList(customerId) { cc, defaultSource ->
                        liveCreditCardList.value = cc
                        liveSelectedSource.value = defaultSource
                        // Going back is requested only after the refreshed list and default source
                        // are set.
                        liveIsToGoBack.value = true
                        liveInMiddleOfProcess.value = false
                    }
                } else {
                    liveInMiddleOfProcess.value = false
                }
            },
            {
                liveUserMessage.value = it
            }
        )
    }

    override fun backFromAddCreditCardScreen() {
        // Close, a successful add and this method all set the same liveIsToGoBack signal, so
        // observers cannot tell them apart.
        liveIsToGoBack.value = true
    }

    fun hideTrashCan() {
        isToHideTrashCan = true
    }


}
