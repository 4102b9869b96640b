/*
 * Sealed root of purchase outcomes, so a when over its subclasses can be exhaustive.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase_status

sealed class PurchaseStatus
