/*
 * Sealed base type; its subclasses each carry one variant's data.
 */
package net.jalvono.customerapplication.coupon_code_activity.view_model

sealed class CongratulationStateObj
