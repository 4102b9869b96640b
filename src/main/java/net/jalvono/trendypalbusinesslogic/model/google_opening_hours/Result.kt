/*
 * Wraps one required OpeningHours, linking GoogleOpeningHours to its periods.
 */
package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

data class Result(
    val opening_hours: OpeningHours
)
