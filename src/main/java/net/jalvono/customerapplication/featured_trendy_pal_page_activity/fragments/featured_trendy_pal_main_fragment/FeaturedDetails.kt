package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

//let us have these information for this trendy pal
class FeaturedDetails(val name: String, val neighborhood: String,
                      val occupation: String, val instaHandle: String): FeaturedTrendyPalsMainObj()
