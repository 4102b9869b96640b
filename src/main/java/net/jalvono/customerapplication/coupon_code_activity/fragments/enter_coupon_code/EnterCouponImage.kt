/*
 * A row with no data, added second in the enter-coupon list.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

class EnterCouponImage: EnterCouponCodeObj() {
}
