package net.jalvono.trendypalbusinesslogic.model.opening_hours

import java.util.Calendar
import java.util.Date
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.utils.daysArr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpeningHoursTest {
    // 15 May 2024 is a Wednesday.
    private fun at(day: Int, h: Int, m: Int = 0): Date =
        Calendar.getInstance().apply { set(2024, Calendar.MAY, day, h, m, 0) }.time
    private fun hours(h1: Int, h2: Int) = OpenHoursOfShop(at(1, h1), at(1, h2))

    private val week = daysArr.associateWith { emptyList<OpenHoursOfShop>() } + mapOf(
        "wednesday" to listOf(hours(14, 18), hours(9, 12), hours(20, 0)),
        "friday" to listOf(hours(10, 16)))

    private var days = listOf<String>()

    /** The open state and the message as the callbacks received them. */
    private fun check(date: Date, shop: Map<String, List<OpenHoursOfShop>> = week): Pair<Int, String?> {
        var state = -1
        var msg: String? = null
        OpeningHours(shop, { state = it }, { msg = it }, { days = it.map { p -> p.first } }).setCurrentDateTime(date)
        return state to msg
    }

    @Test
    fun openNowUntilTheEndOfTheCurrentPeriod() {
        assertEquals(0 to "Open Now Until 12:00 pm", check(at(15, 10, 30)))
        // The opening minute is open, and says until when.
        assertEquals(0 to "Open Now Until 12:00 pm", check(at(15, 9, 0)))
        // A period ending at midnight counts 00:00 as the end of the day.
        assertEquals(0 to "Open Now Until 12:00 am", check(at(15, 23, 30)))
    }

    @Test
    fun closedNowUntilTheNextOpening() {
        // Today's periods are taken in time order, not list order.
        assertEquals(1 to "Closed Now Until 09:00 am", check(at(15, 8)))
        assertEquals(1 to "Closed Now Until Friday 10:00 am", check(at(16, 12)))
        assertEquals(1 to "Close", check(at(16, 12), daysArr.associateWith { emptyList() }))
    }

    @Test
    fun theWeekIsArrangedFromToday() {
        check(at(16, 12))
        assertEquals(listOf("thursday", "friday", "saturday", "sunday", "monday", "tuesday", "wednesday"), days)
    }
}
