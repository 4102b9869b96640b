/*
 * Contract for pushing a new current date into opening-hours logic.
 */
package net.jalvono.trendypalbusinesslogic.model.opening_hours

import java.util.Date

interface OpeningHoursInterface {
    fun setCurrentDateTime(date: Date)
}
