package net.jalvono.customerapplication

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout of the app inflates with the app theme; the failure names the ones that don't. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflates() {
        val names = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
        val failed = names.mapNotNull { name ->
            // a fresh activity each, so that layouts holding the same fragment id don't meet
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
            activity.setTheme(R.style.AppTheme)
            try {
                activity.layoutInflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(activity), false)
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
