package net.jalvono.customerapplication.strings_factory

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StringsFactoryJobsTest {

    @After
    fun stop() {
        System.clearProperty("auth.signedIn")
        StringsFactory.serverStringMap.clear()
        stopKoin()
    }

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    @Test
    fun screensShowTheFirestoreStringsOverTheDefaults() {
        System.setProperty("auth.signedIn", "dana@example.com")
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
        Robolectric.buildActivity(MainActivity::class.java).setup() // the first start shows the intro
        settle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == HomeScreenActivity::class.java.name }
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java, home).setup().get()
        settle()
        val headlines = ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "SHOPS", android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertTrue("SHOPS NEAR YOU" in headlines.map { (it as TextView).text.toString() })
        assertEquals("Settings", StringsFactory.getStringFromFactory(StringsFactory.settings.settings_title))
    }

    @Test
    fun blankOrNullServerValuesFallBackToTheDefaultsAndParametersFillIn() {
        StringsFactory.serverStringMap.putAll(mapOf("settings_title" to " ", "coupon_title" to "null", "via" to "Via %0 and %1"))
        assertEquals("Settings", StringsFactory.getStringFromFactory("settings_title"))
        assertEquals("Coupon Code", StringsFactory.getStringFromFactory("coupon_title"))
        assertEquals("Via Maya and Dana", StringsFactory.getStringFromFactory("via", arrayListOf("Maya", "Dana")))
        assertEquals("null", StringsFactory.getStringFromFactory("no_such_key"))
        StringsFactory.serverStringMap["settings_title"] = "Two\\nlines"
        assertEquals("Two\nlines", StringsFactory.getStringFromFactory("settings_title"))
    }
}
