/*
 * A congratulations row that carries no data at all.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsSpace: CongratulationsObj() {
}
