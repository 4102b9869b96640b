/*
 * Offset-length pair, zero by default, listed in StructuredFormatting.mainTextMatchedSubstrings.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class MainTextMatchedSubstringsItem(
    val offset : Int = 0,
    val length : Int = 0
)
