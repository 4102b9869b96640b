/*
 * A list item that carries only a button's text.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

class ShareEarnGoShoppingBtn(val btnText: String) : ShareEarnObj()
