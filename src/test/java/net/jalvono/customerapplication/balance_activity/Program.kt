package net.jalvono.customerapplication.balance_activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The program as a returning, signed-in user of the seed (dana@example.com, seed-user-1) meets it, for the job tests. */
object Program {
    /** Fresh stand-ins; MainActivity started and followed, as a device would, to the home screen. */
    fun start(): HomeScreenActivity {
        System.setProperty("auth.signedIn", "dana@example.com")
        System.setProperty("remoteconfig.enable_force_update_customer_android", "false") // this build is the current one
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
        FirebaseFunctions.billingRequests.clear()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("costumer_intro_was_displayed", false).commit()
        var activity = launch(Intent(app, MainActivity::class.java))
        // MainActivity starts the home screen from a background coroutine, so its intent may take a moment
        while (activity !is HomeScreenActivity) activity = launch((1..40).firstNotNullOf { nextIntent(activity) ?: null.also { settle() } })
        return activity
    }

    /** Koin stopped (MyApp starts it again in the next test) and the settings of [start] dropped. */
    fun stop() {
        stopKoin()
        listOf("auth.signedIn", "remoteconfig.enable_force_update_customer_android").forEach { System.clearProperty(it) }
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return activity
    }

    /** The intent of the last activity [from] started within the app; null if none. */
    fun nextIntent(from: Activity): Intent? {
        var intent: Intent? = null
        while (true) (shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity)
            ?.let { if (it.component != null) intent = it } ?: return intent
    }

    fun next(from: Activity) = nextIntent(from)?.let { launch(it) }

    /** Lets the stand-ins' tasks, the main looper and the screen's animations run until they are quiet. */
    fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The texts shown under [view], in order. */
    fun texts(view: View): List<String> = shown(view).map { it.text.toString() }

    /** The shown TextView under [root] whose text is [text]. */
    fun find(root: View, text: String): TextView = shown(root).first { it.text.toString() == text }

    private fun shown(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun doc(path: String): DocumentReference = path.split("/").chunked(2).fold(null as DocumentReference?) { ref, (c, d) ->
        (ref?.collection(c) ?: FirebaseFirestore.getInstance().collection(c)).document(d) }!!

    /** A field of the Firestore stand-in's document at [path], as stored now. */
    fun field(path: String, name: String): Any? = doc(path).get().also { settle() }.result!!.get(name)
}
