/*
 * A congratulations row holding the amount from a promotion state.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsAmountAddedToBalnce(val amount: Double): CongratulationsObj() {
}
