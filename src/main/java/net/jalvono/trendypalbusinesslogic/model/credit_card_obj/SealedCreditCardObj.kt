/*
 * Sealed parent of card list entries: either a saved card or the add-card item.
 */
package net.jalvono.trendypalbusinesslogic.model.credit_card_obj

sealed class SealedCreditCardObj
