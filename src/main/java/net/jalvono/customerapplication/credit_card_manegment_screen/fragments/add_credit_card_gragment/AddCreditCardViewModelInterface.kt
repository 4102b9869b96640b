/*
 * Lets the add-card view model submit a card, remove a spinner and go back.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment

import com.stripe.android.model.Card

interface AddCreditCardViewModelInterface {

    fun addCreditCardToUser(value: Card)

    fun removeSpinner()

    fun backFromAddCreditCardScreen()
}
