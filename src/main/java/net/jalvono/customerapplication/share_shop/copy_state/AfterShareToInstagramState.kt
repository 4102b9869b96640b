/*
 * Final share step, in which the fragment makes both buttons ignore clicks.
 */
package net.jalvono.customerapplication.share_shop.copy_state

class AfterShareToInstagramState : CopyState()
