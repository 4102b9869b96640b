package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopWithCashBack

/**
 * Orders ShopWithCashBack entries ahead of other shops; shops of the same kind compare as equal.
 */
internal object SealedShopComparator: Comparator<SealedShop> {
    override fun compare(shop1: SealedShop, shop2: SealedShop) =
        if (shop1 is ShopWithCashBack && shop2 !is ShopWithCashBack) {
            -1
        } else if (shop1 !is ShopWithCashBack && shop2 is ShopWithCashBack) {
            1
        } else {
            0
        }
}
