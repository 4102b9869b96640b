/*
 * Saved card entry; sourceId follows the defaulted isDefault, so leaving isDefault out means
 * naming sourceId.
 */
package net.jalvono.trendypalbusinesslogic.model.credit_card_obj

class CreditCardObj(
    val cardType: String,
    val lastFour: String,
    val isDefault: Boolean = false,
    val sourceId: String,
) : SealedCreditCardObj()
