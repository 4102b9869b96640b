/*
 * Share entry passing nothing up, so it takes the base defaults.
 */
package net.jalvono.customerapplication.share_shop.share_item

class ShareItemTop : ShareItemSealed()
