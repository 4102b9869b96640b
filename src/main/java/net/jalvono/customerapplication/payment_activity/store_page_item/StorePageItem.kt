/*
 * Sealed base for store page entries, so a when over its subtypes can be exhaustive.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

sealed class StorePageItem {

}
