/*
 * LiveData observer that rebuilds the view model's sealed-shop list from badge records: for each
 * record it fetches the shop by id and wraps it with the record's referrer image, referrer name
 * and badge as a ShopWithCashBack. A null emission leaves everything unchanged.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import androidx.lifecycle.Observer
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopWithCashBack
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge

internal class SealedShopsObserver(
    private val viewModel: HomeScreenViewModel
) : Observer<List<ShopWithBadge>> {

    override fun onChanged(shopWithBadges: List<ShopWithBadge>?) {
        shopWithBadges?.let { arr ->
            viewModel.sealedShopsArr = arrayListOf()
            synchronized(arr) {
                val tempSealedShopsArr = arrayListOf<SealedShop>()
                // sealedShopsArr was just reset to an empty list, so the temporary list starts
                // empty and ends up holding only shops from this emission.
                tempSealedShopsArr.addAll(viewModel.sealedShopsArr)
                arr.forEach { shopWithBadge ->
                    viewModel.repository.getShop(shopWithBadge.shopId) { shop ->
                        tempSealedShopsArr.add(
                            ShopWithCashBack(
                                shop,
                                shopWithBadge.referringUserExpansionImage,
                                shopWithBadge.referringUserExpansionName,
                                shopWithBadge.badge
                            )
                        )
                    }
                }
                // This replaces the view model's reference; getShop callbacks that run after this
                // point still add into this same list object.
                viewModel.sealedShopsArr = tempSealedShopsArr
            }
        }
    }
}
