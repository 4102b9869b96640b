/*
 * Starting share step, in which only the copy button responds.
 */
package net.jalvono.customerapplication.share_shop.copy_state

class WaitingForCopyState : CopyState()
