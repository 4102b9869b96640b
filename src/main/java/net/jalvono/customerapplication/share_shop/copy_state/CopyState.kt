/*
 * Sealed root of the three share steps the fragment branches on.
 */
package net.jalvono.customerapplication.share_shop.copy_state

sealed class CopyState
