package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import kotlin.properties.Delegates

class PurchasesViewModel(private val repository: RepositoryInterface) : ViewModel(), PurchasesViewModelInterface {
    // the live version of purchases
    private var livePurchases: MutableLiveData<ArrayList<Purchase>> = MutableLiveData()

    /**
     * The list starts empty rather than null, so an observer gets an empty list before any
     * customer id is set.
     */
    init {
        // set the initial value of the array
        livePurchases.value = ArrayList<Purchase>()
    }

    /**
     * the customer id of the purchases they want
     */
    var currentCustomerId: String by Delegates.observable(""){
            // Delegates.observable runs this on every assignment, even when the same id is
            // assigned again, and each run replaces the whole list. LiveData's value may only be
            // set on the main thread.
            _, _, _ ->
        run {
            // on every new customer id, replace the results with the first purchases
            repository.getFirstPurchases { livePurchases.value = it }
        }
    }

    override fun getNextPurchases() {
        getPurchasesWithPaging()
    }

    override fun getLivePurchases(): LiveData<ArrayList<Purchase>> {
        return livePurchases
    }

    /**
     * fetches the purchases after the last one shown and appends them to the list
     */
    private fun getPurchasesWithPaging() {
        // read the creation time of the last purchase in the array
        if ((livePurchases.value?.size ?: 0 ) > 0){
            // The size check guarantees last() has an element; an empty or null list gives no
            // paging point.
            repository.getAllUserPurchasesWithPaging(livePurchases.value!!.last().created) {
                livePurchases.value = livePurchases.value!!.apply { addAll(it) }
            }
        }
    }

    override fun setCustomerId(customerId: String) {
        // Assigning through the delegate triggers a fresh first-page fetch.
        currentCustomerId = customerId
    }
}
