package net.jalvono.customerapplication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.application.MyApp
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the job tests of single screens share: fresh stand-ins with the seed's user signed in, screens opened, settling. */
abstract class SignedInJobs {

    @Before
    fun signIn() {
        System.setProperty("auth.signedIn", "dana@example.com")
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
    }

    @After
    fun stop() {
        System.clearProperty("auth.signedIn")
        stopKoin()
    }

    /** Lets the stand-ins' tasks, the coroutines and the main looper run until quiet. */
    fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** The screen opened with this intent, as the app starts it. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(MyApp.instance, cls)).setup().get().also { settle() }
}
