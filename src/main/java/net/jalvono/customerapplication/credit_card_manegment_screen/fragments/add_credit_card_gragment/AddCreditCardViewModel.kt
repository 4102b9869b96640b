/*
 * Holds the card being entered on the add-card screen in liveCard, which the fragment observes,
 * and forwards the screen's actions to the delegate given at construction; onCleared asks that
 * delegate to remove its spinner.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.stripe.android.model.Card

class AddCreditCardViewModel(val activityViewModel: AddCreditCardViewModelInterface) : ViewModel() {

    val liveCard = MutableLiveData<Card>()

    fun addCreditCardToUser(){
            // The !! throws unless liveCard holds a non-null card, so call this only after
            // updateLiveCard set one.
            activityViewModel.addCreditCardToUser(liveCard.value!!)
    }

    /**
     * Null clears liveCard, so a card edited into an invalid one is not kept.
     */
    fun updateLiveCard(card: Card?) {
        liveCard.value = card
    }

    fun backFromCurrentScreen(){
        activityViewModel.backFromAddCreditCardScreen()
    }

    override fun onCleared() {
        super.onCleared()
        activityViewModel.removeSpinner()
    }
}
