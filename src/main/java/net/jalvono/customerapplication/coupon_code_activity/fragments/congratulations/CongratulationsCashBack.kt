/*
 * A congratulations row holding a cashback percentage and a shop name.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsCashBack(val cashbackPrecentage: Int, val shopName: String): CongratulationsObj() {
}
