/*
 * What the details screen needs from its host: the purchase to show, and going back.
 */
package net.jalvono.customerapplication.balance_activity.fragments.referral_reward

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

interface ReferralRewardDetailsViewModelInterface {
    fun goBack()
    val currentPurchase: Purchase
}
