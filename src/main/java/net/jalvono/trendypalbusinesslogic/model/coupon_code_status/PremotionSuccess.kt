/*
 * Success status for a promotion code, carrying its amount as text.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class PremotionSuccess(val amount: String) : CouponCodeStatus()
