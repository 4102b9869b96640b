/*
 * Row model holding the shop count bound by bindNumberOfShops.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

class FeaturedNumberOfShops(val numberOfShops: Int): FeaturedTrendyPalsMainObj()
