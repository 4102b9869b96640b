/*
 * Sealed root of every row type in the featured pal's page list.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

sealed class FeaturedTrendyPalsMainObj
