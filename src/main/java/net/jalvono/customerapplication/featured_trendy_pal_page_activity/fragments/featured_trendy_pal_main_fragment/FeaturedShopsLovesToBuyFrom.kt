package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

//let us talk about the shops that this trendy pal loves to buy from
class FeaturedShopsLovesToBuyFrom(val purchases: ArrayList<Purchase>, val name: String): FeaturedTrendyPalsMainObj()
