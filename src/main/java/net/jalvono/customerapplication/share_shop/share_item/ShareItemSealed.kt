/*
 * Closed base for share entries, so when branches can cover them exhaustively.
 */
package net.jalvono.customerapplication.share_shop.share_item

sealed class ShareItemSealed(val itemImageSealed: Int = 0, val itemTextSealed: String = "")
