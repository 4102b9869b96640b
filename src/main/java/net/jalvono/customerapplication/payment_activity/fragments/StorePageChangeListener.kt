/*
 * Reports each page selected in the store photos pager to the shared payment view model through
 * setLiveViewPagerPage; scroll progress and scroll state changes are ignored.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import androidx.viewpager.widget.ViewPager

class StorePageChangeListener internal constructor(
    private val photosObserver: StorePhotosObserver) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        getPaymentView(photosObserver.fragment)
            .setLiveViewPagerPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
