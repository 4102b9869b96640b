package net.jalvono.trendypalbusinesslogic.repository.db

import net.jalvono.trendypalbusinesslogic.model.referral.Referral
import net.jalvono.trendypalbusinesslogic.model.shop_inites.ShopInvites

/**
 * The interface that would handle all queries related to [Referral]
 */
interface ReferralQueriesInterface {
    /**
     * To put [referral] in the database.
     * @param referral The referral object that we want to add in the database.
     * @param referralIdFunction A place where we get the id of the referral object that has been put.
     */
    fun putReferralGetId(referral: Referral, referralIdFunction: (String) -> Unit)

    /**
     * To create a send money link and get its invite id.
     * @param shopInvites The shopInvites object that the link is created for.
     * @param inviteIdInFunc The function where we would get back the invite id used in the
     * link.
     */
    fun createSendMoneyLinkAndGetId(shopInvites: ShopInvites, inviteIdInFunc: (String) -> Unit)

    /**
     * To get [Referral]
     * @param referralId The Id of the [Referral] we want to fetch.
     * @param function The place where we would get the Referral object.
     */
    fun getReferral(referralId: String, function: (referral: Referral) -> Unit)
}
