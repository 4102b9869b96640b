/*
 * Wraps one Purchase as a row in the horizontal purchases list.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class FeaturedPurchase(val purchase: Purchase): FeaturedTrendyPurchasesObj()
