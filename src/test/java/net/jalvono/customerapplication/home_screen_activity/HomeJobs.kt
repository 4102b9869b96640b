package net.jalvono.customerapplication.home_screen_activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.main_activity.MainActivity
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDaoImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** What the home screen's job tests share: the seed's user signed in (or a guest), home opened as the app opens it. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class HomeJobs {
    open val account: String? = "dana@example.com"

    @Before
    fun signIn() {
        if (account != null) System.setProperty("auth.signedIn", account!!) else System.clearProperty("auth.signedIn")
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
        // A guest is the anonymous user (with its empty expansion) a shared link makes.
        if (account == null) FirebaseAuth.getInstance().signInAnonymously()
            .addOnSuccessListener { UserExpansionDaoImpl().createAnonymousUserExpansion(it.user!!.uid) {} }.also { settle() }
    }

    @After
    fun startOver() {
        System.clearProperty("auth.signedIn")
        org.koin.core.context.stopKoin()
    }

    /** Lets the stand-ins' tasks, the coroutines and the main looper run until quiet. */
    fun settle() = repeat(25) { step() }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(15)
    }

    /** Settles until [done] holds: reads on background threads answer when they answer (at most ~15 s). */
    fun until(done: () -> Boolean) {
        repeat(250) { if (done()) return else step() }
    }

    /** Settles until these texts show under the view, and fails if they never do. */
    fun View.shows(vararg wanted: String) {
        until { wanted.all { it in texts() } }
        wanted.forEach { assertTrue("$it in ${texts()}", it in texts()) }
    }

    val db get() = FirebaseFirestore.getInstance()

    /** Home as the program's start opens it for a returning user (the intro was shown before). */
    fun openHome(): HomeScreenActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("costumer_intro_was_displayed", false).commit()
        return follow(Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() })
    }

    /** Home opened with an intent of the app's own (a push message's). */
    fun openHome(intent: Intent): HomeScreenActivity = Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup().get().also { settle() }

    /** The next screen this activity started (permission prompts left out). */
    fun started(from: Activity): Intent {
        var next: Intent? = null
        until { next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next ?: throw AssertionError("no screen started")
    }

    /** Opens the screen the activity started, as the system would. */
    inline fun <reified T : Activity> follow(from: Activity): T {
        val next = started(from)
        check(next.component?.className == T::class.java.name) { "started ${next.component ?: next}" }
        return Robolectric.buildActivity(T::class.java, next).setup().get().also { settle() }
    }

    fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /** The texts the user sees under this view. */
    fun View.texts(): List<String> = all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun View.withText(text: String): View = all().first { it is TextView && it.isShown && it.text.toString() == text }

    /** The list row holding this view. */
    fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

    fun View.tap() {
        performClick()
        settle()
    }
}
