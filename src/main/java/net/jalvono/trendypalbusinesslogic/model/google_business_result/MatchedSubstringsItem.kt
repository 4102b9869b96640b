/*
 * Offset-length pair, zero by default, listed in PredictionsItem.matchedSubstrings.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class MatchedSubstringsItem(
    val offset : Int = 0,
    val length : Int = 0
)
