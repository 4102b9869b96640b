/*
 * Moves the store photos ViewPager to each page index the view model publishes, animating the
 * change; StorePhotosObserver registers it once the pager is built.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import net.jalvono.customerapplication.R

internal class StorePageIndexObserver(
    private val photosObserver: StorePhotosObserver) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        if (integer != null) {
            val index = integer
            // If the fragment has no view yet or the pager is missing, the non-null assertions
            // throw; the error is printed and that index is dropped.
            try {
                photosObserver.fragment
                    .view!!
                    .findViewById<ViewPager>(R.id.storeFirstPageViewPager)!!
                    .setCurrentItem(index, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
