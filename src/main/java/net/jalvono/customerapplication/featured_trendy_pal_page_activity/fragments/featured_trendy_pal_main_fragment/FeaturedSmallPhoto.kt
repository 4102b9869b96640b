/*
 * Row model holding one image string, loaded circle-cropped by bindSmallPhoto.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

class FeaturedSmallPhoto(val photo: String): FeaturedTrendyPalsMainObj()
