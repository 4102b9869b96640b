/*
 * Lists the calls the first-screen view model makes on its host: spinner control, close and
 * go-shopping clicks, and a callback-based fetch of shareable purchases.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

interface ShareEarnFirstScreenViewModelInterface {
    fun goShoppingWasClicked()
    fun closeShareEarn()
    fun showSpinner()
    fun stopSpinner()
    fun getPurchasesThatCanBeShared(function: (ArrayList<Purchase>) -> Unit)
}
