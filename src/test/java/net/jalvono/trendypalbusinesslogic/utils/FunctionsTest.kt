/*
 * Checks the formatting extensions for amounts, card numbers, names and dates against fixed inputs
 * and the exact strings expected.
 */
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
        // Amounts get two decimals with no grouping separator: 5 becomes 5.00 and 1234.567 rounds
        // up to 1234.57.
        assertEquals(listOf("5.00", "1234.57"), listOf(5f.toDisplayableAmount(), 1234.567.toDisplayableAmount()))
    }

    @Test
    fun namesAndCardNumbers() {
        // A four-digit number still gets five mask characters ahead of it.
        assertEquals("\u2E31\u2E31\u2E31\u2E31\u2E314242", "4242".asMaskCreditCardNumber())
        assertEquals("Ann", "Ann Lee Smith".getFirstWord())
    }

    @Test
    fun timesAndDates() {
        val d = GregorianCalendar(2024, Calendar.MAY, 5, 17, 5).time
        // 17:05 shows on a 12-hour clock, with a zero-padded hour and a lowercase pm.
        assertEquals("05:05 pm", d.toTimeFormat())
        assertEquals("May 05 at 05:05 pm", d.toShortDateTimeFormat())
    }
}
