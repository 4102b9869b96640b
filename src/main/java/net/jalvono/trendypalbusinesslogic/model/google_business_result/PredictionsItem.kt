/*
 * One prediction entry: its string fields default to empty, while the three nullable lists and
 * structuredFormatting have no defaults and must always be passed.
 */
package net.jalvono.trendypalbusinesslogic.model.google_business_result

data class PredictionsItem(
    val reference: String = "",
    val types: List<String>?,
    val matchedSubstrings: List<MatchedSubstringsItem>?,
    val terms: List<TermsItem>?,
    val structuredFormatting: StructuredFormatting,
    val description: String = "",
    val id : String = "",
    val place_id : String = ""
)
