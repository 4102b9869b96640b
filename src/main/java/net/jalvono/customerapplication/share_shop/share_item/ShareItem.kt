/*
 * Share entry holding an image Int, text and a no-argument action.
 */
package net.jalvono.customerapplication.share_shop.share_item

class ShareItem(val itemImage: Int, val itemText: String, val itemAction: () -> Unit) :
    ShareItemSealed(itemImage, itemText)
