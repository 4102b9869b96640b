/*
 * Holds an open-now flag that defaults to false, plus nullable lists of periods and weekday text
 * lines.
 */
package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

data class OpeningHours(
    val open_now: Boolean = false,
    val periods: List<PeriodsItem>?,
    val weekday_text: List<String>?
)
