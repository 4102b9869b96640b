package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

/**
 * Defaults leave time empty and day 0, which reads as Sunday.
 */
data class Close(

    // 2200 is 10pm in military time
    val time: String = "",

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
    val day: Int = 0
)
