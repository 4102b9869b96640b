/*
 * A row holding the referrer's name and photo URL, built for referrals.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

class CongratulationsVia(val name: String, val photoUrl: String): CongratulationsObj() {
}
