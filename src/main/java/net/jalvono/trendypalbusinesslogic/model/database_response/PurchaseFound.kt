/*
 * Lookup result wrapping the single Purchase that was found.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class PurchaseFound(val purchase: Purchase): DatabaseResponse()
