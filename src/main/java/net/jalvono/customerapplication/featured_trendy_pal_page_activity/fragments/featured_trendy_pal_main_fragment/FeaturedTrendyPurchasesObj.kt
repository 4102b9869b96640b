/*
 * Sealed class with no members, so its variants must be declared as subclasses.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

sealed class FeaturedTrendyPurchasesObj
