/*
 * A list item for a shop count, which defaults to one.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnNumberOfShopYouCanShare(val numberOfShops: Int = 1) : ShareEarnObj()
