/*
 * A congratulations row holding the purchase code taken from a deep link.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsCodePrefilled(val code: String): CongratulationsObj() {
}
