/*
 * Declares what the details screen needs: a purchase to show and a back action.
 */
package net.jalvono.customerapplication.balance_activity.fragments.purchase_details

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

interface PurchaseDetailsViewModelInterface {
    val currentPurchase: Purchase
    fun goBack()
}
