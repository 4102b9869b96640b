package net.jalvono.customerapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): Robolectric stands in for the Android host. Starts MyApp and an
 * activity (MainActivity unless -Dstart.activity names another, with -Dstart.extras=k=v,k=v), follows the
 * activities it starts as a device would, prints the one showing and its texts, and saves target/screen.png.
 * Excluded from the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // -Dstart.introSeen=true: the state a device is in once the intro has been shown
        if (System.getProperty("start.introSeen") == "true")
            app.getSharedPreferences(app.packageName, 0).edit().putBoolean("costumer_intro_was_displayed", false).commit()
        val name = System.getProperty("start.activity") ?: "net.jalvono.customerapplication.main_activity.MainActivity"
        var intent = Intent(app, Class.forName(name))
        System.getProperty("start.extras")?.split(",")?.filter { "=" in it }
            ?.forEach { intent.putExtra(it.substringBefore("="), it.substringAfter("=")) }
        var activity: Activity = launch(intent)
        for (hop in 0 until 10) {
            intent = shadowOf(activity).nextStartedActivity
                ?: shadowOf(activity.application).nextStartedActivity ?: break
            if (intent.component == null) { println("Asked the device for: $intent"); break }
            activity = launch(intent)
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${File("target/screen.png").absolutePath}")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        return activity
    }

    /** Lets the stand-ins' background work and the main looper run until they are quiet. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
