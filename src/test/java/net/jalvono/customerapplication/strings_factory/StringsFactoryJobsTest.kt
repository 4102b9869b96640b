/*
 * Tests StringsFactory, which resolves text by key from a static server map and falls back to
 * built-in defaults. One test starts the app through the intro and main screens to the home screen
 * and checks that a server headline replaced the default. The other fills the map by hand to check
 * the fallback, parameter and newline rules. The map is static, so it is cleared after each test.
 */
package net.jalvono.customerapplication.strings_factory

import android.widget.TextView
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StringsFactoryJobsTest : SignedInJobs() {

    @After
    fun clearStrings() = StringsFactory.serverStringMap.clear()

    @Test
    fun screensShowTheFirestoreStringsOverTheDefaults() {
        Robolectric.buildActivity(MainActivity::class.java).setup() // the first start shows the intro
        settle()
        // The second start goes past the intro and routes to the home screen, whose intent is
        // picked out of the started activities.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == HomeScreenActivity::class.java.name }
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java, home).setup().get()
        settle()
        // findViewsWithText matches any view whose text contains the word, ignoring case; the
        // exact headline is then looked for among those matches.
        val headlines = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "SHOPS", android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertTrue("SHOPS NEAR YOU" in headlines.map { (it as TextView).text.toString() })
        assertEquals("Settings", StringsFactory.getStringFromFactory(StringsFactory.settings.settings_title))
    }

    @Test
    fun blankOrNullServerValuesFallBackToTheDefaultsAndParametersFillIn() {
        StringsFactory.serverStringMap.putAll(mapOf("settings_title" to " ", "coupon_title" to "null", "via" to "Via %0 and %1"))
        // A blank value and the text "null" both count as missing and give the default. %0 and %1
        // are filled from the list by position. An unknown key returns the text null instead of
        // throwing.
        assertEquals("Settings", StringsFactory.getStringFromFactory("settings_title"))
        assertEquals("Coupon Code", StringsFactory.getStringFromFactory("coupon_title"))
        assertEquals("Via Maya and Dana", StringsFactory.getStringFromFactory("via", arrayListOf("Maya", "Dana")))
        assertEquals("null", StringsFactory.getStringFromFactory("no_such_key"))
        // The stored value holds a backslash followed by n; the factory turns that pair into a
        // real newline.
        StringsFactory.serverStringMap["settings_title"] = "Two\\nlines"
        assertEquals("Two\nlines", StringsFactory.getStringFromFactory("settings_title"))
    }
}
