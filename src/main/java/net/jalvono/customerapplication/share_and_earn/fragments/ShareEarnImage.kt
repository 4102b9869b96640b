/*
 * A list item with no data; its type alone identifies it.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnImage : ShareEarnObj()
