/*
 * Variant holding a shop name, cashback percentage, and the referring friend's name and photo.
 */
package net.jalvono.customerapplication.coupon_code_activity.view_model

class TypeReferral(
    val shopName: String,
    val cashbackPrecentage: Int,
    val referringFreindName: String,
    val referringFreindPhoto: String
) : CongratulationStateObj()
