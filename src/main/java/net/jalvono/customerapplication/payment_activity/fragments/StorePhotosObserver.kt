/*
 * Builds the store photos pager when the view model delivers the list of photo URLs. On the first
 * non-null list it stops observing further lists and fills a new ShopPhotosAdapter with one
 * StorePageImageBaseFrag per URL. It then attaches the page-change, touch and page-index
 * listeners, which all reach the fragment and view model through this observer.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface

/**
 * The payment view model of the fragment's activity, shared by all its fragments.
 */
internal fun getPaymentView(fragment: Fragment): PaymentViewModelInterface =
    ViewModelProviders.of(fragment.activity!!).get(PaymentViewModel::class.java)

internal class StorePhotosObserver(val fragment: StoreFirstPageFragment) : Observer<ArrayList<String>> {

    // Looked up again on every access
    private val supportViewPager: ViewPager
        get() = fragment.view!!.findViewById<ViewPager>(R.id.storeFirstPageViewPager)!!

    override fun onChanged(list: ArrayList<String>?) {
        if ( list != null ) {
            // Detaching before any setup means later emissions cannot rebuild the adapter or
            // register the listeners a second time.
            getPaymentView(fragment).photosArr.removeObservers(fragment)
            val adapter = fragment.ShopPhotosAdapter(fragment.childFragmentManager!!)
            supportViewPager.adapter = adapter
            // Keeps every page resident: with 4 URLs the limit is 4, so swiping never destroys a
            // photo page.
            supportViewPager.offscreenPageLimit = list.size
            adapter.removeAllFrags()
            list.forEachIndexed { index, s ->
                val frag_base = StorePageImageBaseFrag()
                frag_base.setImageUrl(s)
                adapter.addFrag(frag_base)
                // Signals loading once, after the last fragment is added; an empty list never
                // triggers it.
                if (index == list.size - 1) {
                    getPaymentView(fragment).storePageImageWasLoaded()
                }
            }
            adapter.notifyDataSetChanged()
            supportViewPager
                .addOnPageChangeListener(StorePageChangeListener(this))
            getPaymentView(fragment).liveIsViewPagerNextPage
                .observe(fragment, StorePageIndexObserver(this))
            supportViewPager.setOnTouchListener(StorePageTouchListener(this))
            getPaymentView(fragment).liveIsExitingActivity
                .observe(fragment, StoreExitingObserver)
        }
    }
}
