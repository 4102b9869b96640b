/*
 * Declares callback-based referral storage: adding a referral yields its generated id, and a
 * referral is fetched by that id.
 */
package net.jalvono.trendypalbusinesslogic.dao.referral

import net.jalvono.trendypalbusinesslogic.model.referral.Referral

interface ReferralDao {

    fun putReferralGetId(referral: Referral, referralIdFunction: (String) -> Unit)
    fun getReferral(referralId: String, function: (referral: Referral) -> Unit)
}
