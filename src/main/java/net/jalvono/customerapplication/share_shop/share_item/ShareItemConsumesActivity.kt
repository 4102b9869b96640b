/*
 * Share entry whose action needs the current Activity passed in when run.
 */
package net.jalvono.customerapplication.share_shop.share_item

import android.app.Activity

class ShareItemConsumesActivity(val itemImage: Int, val itemText: String, val itemAction: (Activity) -> Unit) :
    ShareItemSealed(itemImage, itemText)
