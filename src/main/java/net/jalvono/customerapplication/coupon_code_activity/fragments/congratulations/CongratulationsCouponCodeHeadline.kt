/*
 * The headline row; each fill method in the view model adds it first.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsCouponCodeHeadline(val headline: String): CongratulationsObj() {
}
