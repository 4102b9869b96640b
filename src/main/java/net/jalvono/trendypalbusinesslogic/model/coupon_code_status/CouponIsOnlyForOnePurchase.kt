/*
 * Status for a coupon code limited to a single purchase.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class CouponIsOnlyForOnePurchase : CouponCodeStatus()
