package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

//lets add this space end
class FeaturedSpaceEnd: FeaturedTrendyPurchasesObj()
