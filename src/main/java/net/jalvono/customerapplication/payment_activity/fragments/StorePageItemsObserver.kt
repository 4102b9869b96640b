/*
 * Replaces the contents of the shared item list with each new store page item list, then tells the
 * StoreFrontAdapter to redraw.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import androidx.lifecycle.Observer
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem

internal class StorePageItemsObserver
    (private val items: ArrayList<StorePageItem>,
     private val adapter: StoreFirstPageFragment.StoreFrontAdapter) : Observer<ArrayList<StorePageItem>> {

    override fun onChanged(list: ArrayList<StorePageItem>?) {
        // A null list leaves the current items and the adapter untouched.
        if (list != null) {
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
}
