/*
 * Share entry with an Activity-taking action, kept as its own type so a when can tell it apart.
 */
package net.jalvono.customerapplication.share_shop.share_item

import android.app.Activity

class ShareItemConsumesActivityNeedsPermission(val itemImage: Int, val itemText: String, val itemAction: (Activity) -> Unit) :
    ShareItemSealed(itemImage, itemText)
