package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

/**
 * Start of a period; unlike Close, both fields are mutable vars.
 */
data class Open(

    // 1000 denotes 10am in military time
    var time: String = "",

    /**
     * Day as a number (0-6): used to denote a calendar day of the week in which this period starts/ends
     *
     * Example:
     *  0 is Sunday
     *  1 is Monday
     *  2 is Tuesday
     *  ...
     *  6 is Saturday
     */
    var day: Int = 0
)
