/*
 * Headline row of the enter-coupon list, holding its title text.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

class EnterCouponHeadline(val headline:String): EnterCouponCodeObj() {
}
