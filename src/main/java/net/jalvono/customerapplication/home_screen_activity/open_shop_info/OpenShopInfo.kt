/*
 * Holds a shop's id and image URL as two read-only strings; as a plain class, not a data class,
 * instances compare by reference.
 */
package net.jalvono.customerapplication.home_screen_activity.open_shop_info

class OpenShopInfo (
    val shopId: String,
    val shopImageUrl: String
)
