/*
 * Row model holding image strings, each becoming one ViewPager page.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import java.util.ArrayList

class FeaturedPhotos(val photosArr: ArrayList<String>): FeaturedTrendyPalsMainObj()
