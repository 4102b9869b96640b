/*
 * The same name and photo row, built for deep-link lists.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsViaAlignToStart(val name: String, val photoUrl: String): CongratulationsObj() {
}
