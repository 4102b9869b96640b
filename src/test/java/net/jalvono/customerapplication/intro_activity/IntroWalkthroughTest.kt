/*
 * Robolectric tests of the three-page intro, driven through the StartSignInJobs helpers. The Next
 * button moves the pager, and the dots and the Get Started and Skip buttons follow the page. Get
 * Started leads to login. For a signed-in user, Skip leads home. Both finish the intro.
 */
package net.jalvono.customerapplication.intro_activity

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.StartSignInJobs
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: the intro's three pages, its buttons and where it ends. */
@RunWith(RobolectricTestRunner::class)
class IntroWalkthroughTest : StartSignInJobs() {

    private fun intro(): IntroActivity =
        launch(Intent(app, IntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

    @Test
    fun nextThroughThreePagesThenGetStartedLeadsToLogin() {
        val intro = intro()
        val pager = intro.findViewById<ViewPager>(R.id.intro_activity_view_pager)
        val dots = intro.findViewById<CirclesIndexView>(R.id.intro_circle_image_view)
        val getStarted = intro.findViewById<View>(R.id.introActivityLetsGetStartedBtn)
        // The pager pages and the dots both number three, and Get Started stays hidden on the
        // first page.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, dots.numberOfCircles)
        assertEquals(View.INVISIBLE, getStarted.visibility)
        assertEquals("Discover the hottest boutiques in NYC where stylish locals shop", intro.text(R.id.customerIntroText))

        // Two Next clicks go from page 0 to the last page, 2.
        intro.click(R.id.intro_activity_next_btn)
        intro.click(R.id.intro_activity_next_btn)
        assertEquals(2, pager.currentItem)
        // The dots count from one while the pager counts from zero, so page 2 shows circle 3.
        assertEquals(3, dots.selectedCircle)
        assertEquals(View.VISIBLE, getStarted.visibility)
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.intro_activity_skip_btn).visibility)
        assertEquals("Get Started", intro.text(R.id.introActivityLetsGetStartedBtn))

        intro.click(R.id.introActivityLetsGetStartedBtn)
        // single() also checks that exactly one screen was started.
        assertEquals(LoginActivity::class.java.name, started().single().component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun skipWhenSignedInLeadsHome() {
        // The user signs in before the intro opens, so Skip leads home.
        signIn()
        val intro = intro()
        intro.click(R.id.intro_activity_skip_btn)
        assertEquals(HomeScreenActivity::class.java.name, started().single().component!!.className)
        assertTrue(intro.isFinishing)
    }
}
