/*
 * Marker entry for adding a card, beside CreditCardObj under SealedCreditCardObj.
 */
package net.jalvono.trendypalbusinesslogic.model.credit_card_obj

class AddCreditCard : SealedCreditCardObj()
