/*
 * Base class for Robolectric tests of the start and sign-in screens. Before each test it clears
 * the signed-in and sign-in email system properties and resets the Firestore and FirebaseAuth
 * objects; after each test it stops Koin. Screens come up through launch, which builds the
 * activity from the intent's component class, runs it to resumed and then settles the main looper.
 * The click, type and signIn helpers also settle after acting, so later assertions see the work
 * each step queued. started drains the application's recorded starts, so each call returns only
 * those made since the previous call.
 */
package net.jalvono.customerapplication

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the start and sign-in job tests share: fresh stand-ins, launching screens, letting them settle. */
abstract class StartSignInJobs {
    /**
     * A getter, so each access asks Robolectric for the current test's application instead of
     * keeping one from an earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshServices() {
        // Cleared so that a property left by another test does not start this test signed in or
        // with an email already set.
        System.clearProperty("auth.signedIn")
        System.clearProperty("signin.email")
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /** Lets the stand-ins' tasks and the main looper run until they are quiet. */
    fun settle() = repeat(15) {
        // idle runs only what is due now. The sleep between the fifteen rounds lets work finishing
        // on other threads post to the looper before the next round.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * The intent must name a component, because !! throws on an implicit one. The cast to T is
     * unchecked, so a wrong expected type fails only where the caller uses the result as T.
     */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        settle()
        return activity
    }

    /**
     * When data is given, it is parsed as a Uri and set as the intent's data, as a link opening
     * the app would be.
     */
    fun launchMain(data: String? = null): MainActivity =
        launch(Intent(app, MainActivity::class.java).apply { data?.let { setData(android.net.Uri.parse(it)) } })

    /** LoginActivity as MainActivity starts it. */
    fun launchLogin(extras: Intent.() -> Unit = {}): LoginActivity =
        launch(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply(extras))

    /** The activities started since the last call, oldest first (Robolectric hands out the newest first). */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    /**
     * Settling after the click lets any work the click queued finish before the test reads the
     * screen.
     */
    fun Activity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        settle()
    }

    fun Activity.type(id: Int, text: String) {
        findViewById<TextView>(id).text = text
        settle()
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogText(id: Int) = dialog().findViewById<TextView>(id).text.toString()

    /**
     * Signs in through the FirebaseAuth instance and settles, so the sign-in result and its
     * listeners have run before the test goes on.
     */
    fun signIn(email: String = "dana@example.com", password: String = "password1") {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        settle()
    }
}
