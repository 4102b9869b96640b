package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model

import androidx.lifecycle.LiveData
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * The screen observes getLivePurchases; setCustomerId replaces the list, getNextPurchases reads
 * paging from its last entry.
 */
interface PurchasesViewModelInterface {
    /**
     * gets more data
     */
    fun getNextPurchases()

    /**
     * gets the live purchases
     * and allow the screen to see any updates from the data
     */
    fun getLivePurchases(): LiveData<ArrayList<Purchase>>

    /**
     * sets the customer id required for the ui to fetch the data
     */
    fun setCustomerId(customerId : String)
}
