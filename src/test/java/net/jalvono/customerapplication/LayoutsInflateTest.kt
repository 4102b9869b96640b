package net.jalvono.customerapplication

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the app names inflates with the app theme; the failure names the ones that don't. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val failed = R.layout::class.java.fields.mapNotNull { field ->
            try {
                activity.layoutInflater.inflate(field.getInt(null), FrameLayout(activity), false)
                null
            } catch (e: Exception) {
                "${field.name}: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
