/*
 * A list item that wraps a single purchase.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class ShareEarnPurchase(val purchase: Purchase) : ShareEarnObj()
