/*
 * Edit-text row holding a text callback; the view model's callback sets couponCode.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

class EnterCouponEditText(val function: (String) -> Unit): EnterCouponCodeObj() {
}
