/*
 * Variant holding a referring friend's name and photo, a purchase code, cashback percentage and
 * shop.
 */
package net.jalvono.customerapplication.coupon_code_activity.view_model

class TypeDeepLink(
    val referringFreindName: String,
    val referringFreindPhoto: String,
    val purchaseCode: String,
    val cashbackPrecentage: Int,
    val shopName: String
) : CongratulationStateObj()
