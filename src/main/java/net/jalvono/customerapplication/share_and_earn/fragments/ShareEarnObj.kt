/*
 * The sealed base of the share-and-earn list items, so a when over it can be checked for
 * exhaustiveness.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

sealed class ShareEarnObj
