package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import net.jalvono.trendypalbusinesslogic.model.qna.Qna

//this class represents the qnas
class FeaturedQna(val qna: Qna): FeaturedTrendyPalsMainObj()
