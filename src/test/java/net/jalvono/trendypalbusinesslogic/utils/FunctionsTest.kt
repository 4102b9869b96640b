package net.jalvono.trendypalbusinesslogic.utils

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FunctionsTest {
    @Test
    fun amounts() {
        assertEquals(listOf("5.00", "1234.57"), listOf(5f.toDisplayableAmount(), 1234.567.toDisplayableAmount()))
        // Anything that is not a number counts as both too high and zero, so it is refused.
        assertEquals(listOf(false, true, true), listOf("9999.98", "10000", "abc").map { it.isTooHighSum() })
        assertEquals(listOf(true, false, true), listOf("0.00", "0.01", "").map { it.isZeroSum() })
    }

    @Test
    fun namesAndCardNumbers() {
        assertEquals("\u2E31\u2E31\u2E31\u2E31\u2E314242", "4242".asMaskCreditCardNumber())
        assertEquals("Ann", "Ann Lee Smith".getFirstWord())
        assertEquals(listOf(" Lee Smith", ""), listOf("Ann Lee Smith", "Ann").map { it.getSecondName() })
    }

    @Test
    fun timesAndDates() {
        val d = GregorianCalendar(2024, Calendar.MAY, 5, 17, 5).time
        assertEquals("05:05 pm", d.toTimeFormat())
        assertEquals("May 05 at 05:05 pm", d.toShortDateTimeFormat())
        assertEquals("May 05", d.toShortDateFormat())
    }

    @Test
    fun aBirthdayIsLegalFrom18YearsBack() {
        fun yearsBack(years: Int, days: Int) = (GregorianCalendar.getInstance() as GregorianCalendar)
            .apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, days) }.isLegalBirthday()
        assertEquals(listOf(true, false), listOf(yearsBack(18, -1), yearsBack(18, 1)))
    }
}
