/*
 * Sealed base type for the rows of the enter-coupon screen.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

sealed class EnterCouponCodeObj {
}
