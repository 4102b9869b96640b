/*
 * Lookup result wrapping a mutable ArrayList of found Purchase records.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class PurchasesArrayFound(val purchasesArray: ArrayList<Purchase>): DatabaseResponse()
