/*
 * View model for the trendy pals list that owns no list data itself. It re-exposes the host's
 * LiveData and forwards each navigation call straight to the host interface. Its only state of its
 * own is the spinner flag.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals

class HomeScreenTrendyPalsViewModel(
    val activityViewModel: HomeScreenTrendyPalsInterface
): ViewModel() {

    /**
     * Read once from the host at construction; entries posted to that LiveData reach observers of
     * this one.
     */
    val liveTrendyPalsObjArray: LiveData<ArrayList<HomeScreenTrendyPalsObj>> = activityViewModel.trendyPalsObjsArr

    /**
     * Holds no value until showSpinner or hideSpinner is first called.
     */
    val liveShowSpinner: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Assigning value must happen on the main thread; background callers would need postValue.
     */
    fun showSpinner() { liveShowSpinner.value = true }
    fun hideSpinner() { liveShowSpinner.value = false }

    fun openShop(shopId: String) { activityViewModel.openShop(shopId) }

    suspend fun openFeaturedJalvoNoPage(featuredJalvoNo: FeaturedTrendyPals) { activityViewModel.openFeaturedJalvoNoPage(featuredJalvoNo) }

    fun openCouponCodeScreen() { activityViewModel.openCouponCodeScreen() }
}
