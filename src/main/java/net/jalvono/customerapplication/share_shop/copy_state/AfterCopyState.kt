/*
 * Share step after the text is copied, when the next button starts sharing.
 */
package net.jalvono.customerapplication.share_shop.copy_state

class AfterCopyState : CopyState()
