package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import net.jalvono.trendypalbusinesslogic.model.qna.Qna

//let us have the last qna to be inserted that ends the qna list
class FeaturedQnaLast(val qna: Qna): FeaturedTrendyPalsMainObj()
