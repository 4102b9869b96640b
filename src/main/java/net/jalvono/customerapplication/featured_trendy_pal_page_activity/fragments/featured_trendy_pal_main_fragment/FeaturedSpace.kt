package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

//let us create this space object
class FeaturedSpace: FeaturedTrendyPurchasesObj()
