package net.jalvono.customerapplication.share_and_earn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.share_shop.ShareActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareAndEarnJobsTest {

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

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /** The profile tab's Share & Earn row starts it with no extras. */
    private fun shareAndEarn() = Robolectric.buildActivity(ShareAndEarnActivity::class.java,
        Intent(MyApp.instance, ShareAndEarnActivity::class.java)).setup().get().also { settle() }

    @Test
    fun purchasesAsTilesOnePerShopAndATileOpensTheShareScreen() {
        // Two of the seed's purchases are at Loom & Thread: one tile, the newer.
        val activity = shareAndEarn()
        assertEquals("2 shops you can share", activity.findViewById<TextView>(R.id.shareEarnNumberOfShopsTv).text)
        assertEquals("Loom & Thread", activity.findViewById<TextView>(R.id.shareEarnShopName).text)
        activity.findViewById<View>(R.id.shareEarnShopImage).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component?.className)
        assertEquals("p-dana-3", share.getStringExtra("purchase_id"))
    }

    @Test
    fun noPurchasesShowTheEmptyTextAndGoShopping() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("new@example.com", "secret1")
        settle()
        val activity = shareAndEarn()
        assertEquals("No shopping history yet", activity.findViewById<TextView>(R.id.itemSecondHeadlineTv).text)
        val goShopping = activity.findViewById<TextView>(R.id.goShoppingBtn)
        assertTrue(goShopping.isShown)
        goShopping.performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
