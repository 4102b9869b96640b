/*
 * Carries a shop business's Stripe id, currency and user expansion id into a purchase record.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

import net.jalvono.trendypalbusinesslogic.model.shop.BusinessesOfShop

data class BusinessOfPurchase(
    var stripeId:String = "",
    var currency:String = "usd",
    var userExpansionId:String = ""
){
    /**
     * Runs the no-argument primary constructor first, then overwrites all three defaults,
     * including "usd", with the shop business's values.
     */
    constructor(businessesOfShop: BusinessesOfShop):this(){
        this.stripeId = businessesOfShop.stripeId
        this.currency = businessesOfShop.currency
        this.userExpansionId = businessesOfShop.userExpansionId
    }
}
