/*
 * Top-level model pairing a Result with a status string that defaults to empty.
 */
package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

data class GoogleOpeningHours(
    val result: Result,
    val status: String = ""
)
