/*
 * Main and secondary text, empty by default, plus a nullable list of main-text match ranges.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class StructuredFormatting(
    val mainTextMatchedSubstrings: List<MainTextMatchedSubstringsItem>?,
    val secondaryText: String = "",
    val mainText: String = ""
)
