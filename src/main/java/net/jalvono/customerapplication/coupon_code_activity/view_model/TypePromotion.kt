/*
 * Variant holding only an amount as a double-precision value.
 */
package net.jalvono.customerapplication.coupon_code_activity.view_model

class TypePromotion(val amount: Double) : CongratulationStateObj()
