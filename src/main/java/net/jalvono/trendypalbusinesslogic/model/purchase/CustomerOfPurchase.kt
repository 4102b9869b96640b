/*
 * Holds the buying customer's currency and Stripe id for a purchase.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

data class CustomerOfPurchase(
    var currency:String = "usd",
    var stripeId:String  = ""
){
    /**
     * Both values come from the nested customer of the user expansion, replacing the "usd" and
     * empty defaults.
     */
    constructor(userExpansion: UserExpansion):this(){
        currency = userExpansion.customer.currency
        stripeId = userExpansion.customer.stripeId
    }
}
