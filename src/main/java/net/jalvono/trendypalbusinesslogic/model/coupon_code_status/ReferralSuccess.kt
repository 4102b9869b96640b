/*
 * Success status for a referral code, holding the referral id and an integer cashback.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class ReferralSuccess(val referralId: String, val cashback: Int) : CouponCodeStatus()
