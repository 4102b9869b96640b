/*
 * Status for a coupon code attempt made without a logged-in user.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class CouponNotLoggedIn : CouponCodeStatus()
