/*
 * Stores a purchase's own record of a shop: its name, cash-back settings, business id, location
 * and photo. It also nests a BusinessOfPurchase made from the shop's business record.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

import net.jalvono.trendypalbusinesslogic.model.location_data.LocationData
import net.jalvono.trendypalbusinesslogic.model.shop.BusinessesOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop

data class ShopOfPurchase(
    var shopName:String = "",
    var cashBackPercentage:Double = 0.0,
    var businessId:String = "",
    var business: BusinessOfPurchase = BusinessOfPurchase(),
    var locationData: LocationData = LocationData(),
    var shopPhoto:String = "",
    var cashBackOnJalvoNo:Boolean = true

) {
    /**
     * Copies each field from shop except business, which is built from businessOfShop.
     * locationData is the same object that shop holds, not a copy.
     */
    constructor(shop: Shop,businessOfShop: BusinessesOfShop):this(){
        this.shopName = shop.shopName
        this.cashBackPercentage = shop.cashBackPercentage
        this.businessId = shop.businessId
        this.business = BusinessOfPurchase(businessOfShop)
        this.locationData = shop.locationData
        this.shopPhoto = shop.shopPhoto
        this.cashBackOnJalvoNo = shop.cashBackOnJalvoNo
    }
}
