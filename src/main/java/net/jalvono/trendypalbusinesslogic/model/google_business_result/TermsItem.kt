/*
 * Pairs an offset with a term string, defaulting to zero and empty.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class TermsItem(
    val offset : Int = 0,
    val value : String = ""
)
