/*
 * Derives a shop's open state and status texts from a per-day map of opening intervals and a
 * stored current date. Assigning a date through setCurrentDateTime triggers the observable
 * property. Its handler computes the state, picks a next-change text by that state and publishes a
 * seven-day schedule, all through the three callbacks given at construction. Every helper looks up
 * day keys through getDayName relative to the same stored date. No callback runs until the first
 * assignment.
 */
package net.jalvono.trendypalbusinesslogic.model.opening_hours

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.utils.daysArr
import net.jalvono.trendypalbusinesslogic.utils.getTimeAsMinutes
import net.jalvono.trendypalbusinesslogic.utils.toOpenState
import net.jalvono.trendypalbusinesslogic.utils.toTimeFormat

class OpeningHours(
    val openHoursOfShop: Map<String, List<OpenHoursOfShop>>,
    val liveNowStateFunc: (Int) -> Unit,
    val liveNextChangeStateFunc: (String) -> Unit,
    val liveOpeningHoursStartingTodayFunc: (arrayList: ArrayList<Pair<String, List<OpenHoursOfShop>>>) -> Unit,
) :
    OpeningHoursInterface {
    /**
     * The handler fires on every assignment, even when the date is unchanged, but not for the
     * initial Date() value.
     */
    var observableCurrentDateTime: Date by Delegates.observable(Date()) { _, _, _ ->
        val openingState = getCurrentOpeningState()
        liveNowStateFunc(openingState)

        // State 0 sends the closing-time text and state 1 the opening-time text; any other value
        // sends no next-change text.
        when (openingState) {
            0 -> liveNextChangeStateFunc(getNextCloseDayTime())

            1 -> liveNextChangeStateFunc(getNextOpenDayTime())
        }

        liveOpeningHoursStartingTodayFunc(arrangeOpeningHoursStartingToday())
    }

    override fun setCurrentDateTime(date: Date) {
        observableCurrentDateTime = date
    }

    private fun arrangeOpeningHoursStartingToday(): ArrayList<Pair<String, List<OpenHoursOfShop>>> {
        val arrangedOpeningHours = arrayListOf<Pair<String, List<OpenHoursOfShop>>>()
        for (i in 0..6) {
            val day = getDayName(i)
            // Throws if the map lacks a key for any of the seven days.
            val openingHours = openHoursOfShop[getDayName(i)]!!
            arrangedOpeningHours.add(day to openingHours)
        }
        return arrangedOpeningHours
    }

    private fun getNextOpenDayTime(): String {
        val todayHours = openHoursOfShop[getDayName(0)]!!
        val todayHoursSorted = todayHours.sortedBy { it.start.getTimeAsMinutes() }
        for (today in todayHoursSorted)
            if (observableCurrentDateTime.getTimeAsMinutes() < today.start.getTimeAsMinutes()) {
                return "Closed Now Until ${today.start.toTimeFormat()}"
            }

        // Days i=1 through 7 are scanned for the first one with any interval; if all are empty,
        // the result is "Close".
        for (i in 1..7) {
            val futureFlexOpeningHours = openHoursOfShop[getDayName(i)]!!
            val futureFlexOpeningHoursSorted = futureFlexOpeningHours.sortedBy { it.start.getTimeAsMinutes() }
            if (futureFlexOpeningHoursSorted.isNotEmpty()) {
                return "Closed Now Until ${
                    getDayName(i).replaceFirstChar { it.uppercase() }
                } ${futureFlexOpeningHoursSorted[0].start.toTimeFormat()}"
            }
        }

        return "Close"
    }

    private fun getNextCloseDayTime(): String {
        val todayHours = openHoursOfShop[getDayName(0)]!!

        for (today in todayHours.sortedBy { it.start.getTimeAsMinutes() })
            // Both ends are inclusive, so a time equal to an interval's end still counts as inside
            // it.
            if (observableCurrentDateTime.getTimeAsMinutes() >= today.start.getTimeAsMinutes()
                && observableCurrentDateTime.getTimeAsMinutes() <= today.end.getTimeAsMinutes()
            ) {
                return "Open Now Until ${today.end.toTimeFormat()}"
            }
        return "Open"
    }


    private fun getDayName(i: Int): String {
        val cal = Calendar.getInstance()
        cal.time = observableCurrentDateTime
        // Shifts by i-1 days, so i=1 keeps the stored date and i=0 moves it back one day;
        // DAY_OF_WEEK (1..7) minus one indexes daysArr.
        cal.add(Calendar.DAY_OF_WEEK, i - 1)
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        return daysArr[dayOfWeek - 1]
    }

    private fun getCurrentOpeningState(): Int {
        var currentState = false
        openHoursOfShop[getDayName(0)]!!
            .forEach {
                if ((it.start.getTimeAsMinutes() <= observableCurrentDateTime.getTimeAsMinutes()) && (it.end.getTimeAsMinutes() >= observableCurrentDateTime.getTimeAsMinutes())
                ) {
                    currentState = true
                }
            }
        return currentState.toOpenState()
    }
}
