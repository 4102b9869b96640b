/*
 * Checks the Share & Earn list for two users. For the seeded signed-in user it shows one tile per
 * shop, and a tile click starts the share screen with that shop's purchase id. For a newly created
 * account it shows the empty text and a go-shopping button that finishes the screen.
 */
package net.jalvono.customerapplication.share_and_earn

import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.share_shop.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareAndEarnJobsTest : SignedInJobs() {

    /** The profile tab's Share & Earn row starts it with no extras. */
    private fun shareAndEarn() = open(ShareAndEarnActivity::class.java)

    @Test
    fun purchasesAsTilesOnePerShopAndATileOpensTheShareScreen() {
        // Two of the seed's purchases are at Loom & Thread: one tile, the newer.
        val activity = shareAndEarn()
        assertEquals("2 shops you can share", activity.findViewById<TextView>(R.id.shareEarnNumberOfShopsTv).text)
        assertEquals("Loom & Thread", activity.findViewById<TextView>(R.id.shareEarnShopName).text)
        activity.findViewById<View>(R.id.shareEarnShopImage).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component?.className)
        // The tile carries the newer of the two purchases at that shop, so its id is the one
        // passed on.
        assertEquals("p-dana-3", share.getStringExtra("purchase_id"))
    }

    @Test
    fun noPurchasesShowTheEmptyTextAndGoShopping() {
        // Creating the account also signs it in in place of the seeded user, so the list is built
        // for a user with no purchases.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("new@example.com", "secret1")
        settle()
        val activity = shareAndEarn()
        assertEquals("No shopping history yet", activity.findViewById<TextView>(R.id.itemSecondHeadlineTv).text)
        val goShopping = activity.findViewById<TextView>(R.id.goShoppingBtn)
        assertTrue(goShopping.isShown)
        goShopping.performClick()
        settle()
        // Go shopping only finishes this screen, returning to whatever started it.
        assertTrue(activity.isFinishing)
    }
}
