/*
 * Holds a shop type's name, whether it is displayable, how many shops use it, and a default image.
 */
package net.jalvono.trendypalbusinesslogic.model.shop_type

data class ShopType(
    val type: String,
    val displayable: Boolean = true,
    var numberOfShopsUsing: Int,
    val defaultImage: String = ""
) {
}
