package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import net.jalvono.customerapplication.R

//let us map the question type to its qna icon, falling back to the blogger icon
private fun String.toIconNumber(): Int = when(this) {
    "accessory" -> R.drawable.qna_accessory
    "outfit" -> R.drawable.qna_outfit
    "search" -> R.drawable.qna_search
    "blogger" -> R.drawable.qna_blogger
    "best" -> R.drawable.qna_best
    "item" -> R.drawable.qna_item
    "celeb" -> R.drawable.qna_celeb
    "never" -> R.drawable.qna_never
    "trend" -> R.drawable.qna_trend
    else -> R.drawable.qna_blogger
}
