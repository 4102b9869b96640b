/*
 * Sealed root of the congratulations rows, so a when over them can be exhaustive.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

sealed class CongratulationsObj {
}
