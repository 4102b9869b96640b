/*
 * Lookup result wrapping the single Shop that was found by lookup.
 */
package net.jalvono.trendypalbusinesslogic.model.database_response

import net.jalvono.trendypalbusinesslogic.model.shop.Shop

class ShopFound(val shop: Shop): DatabaseResponse()
