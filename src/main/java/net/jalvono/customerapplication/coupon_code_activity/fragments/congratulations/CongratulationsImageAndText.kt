/*
 * A congratulations row with no data; each fill method adds it second.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsImageAndText: CongratulationsObj() {
}
