/*
 * Robolectric tests for the withdraw overview, driven through the shared Program helper. overview
 * starts the home screen, lets a test change the store, then launches WithdrawActivity over it;
 * stop tears everything down after each test. The minimum amount to withdraw comes from a system
 * property named after a Remote Config key. Tests that need a withdraw to go ahead set it to 20,
 * and stop clears it so the next test sees the default again. Clicks record started intents, which
 * nextIntent pops, while payout requests are read back from the recorded billing requests.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.Program
import net.jalvono.customerapplication.balance_activity.Program.click
import net.jalvono.customerapplication.balance_activity.Program.texts
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.CustomerFormActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.PurchasesActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.RewardsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.util.Date

/** The withdraw overview (WithdrawActivity) and the lists it links to, as a signed-in user of the seed sees them. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobsTest {
    /**
     * Set to "20", the seed's "Withdraw $22.40" amount passes; left unset, the default of 100
     * refuses it.
     */
    private val minimum = "remoteconfig.stripe_minimum_amount_to_withdraw_in_dollars"

    @After
    fun stop() {
        Program.stop()
        // Cleared after Program.stop so a value set by one test never carries into the next.
        System.clearProperty(minimum)
    }

    /** The overview started over the home screen; [change] runs on the store first. */
    private fun overview(change: () -> Unit = {}): WithdrawActivity {
        val home = Program.start()
        // Runs after the home screen starts but before the overview launches, so the overview
        // loads the changed documents.
        change()
        return Program.launch(Intent(home, WithdrawActivity::class.java)) as WithdrawActivity
    }

    /** Taps withdraw and confirms the dialog; the sum the dialog showed. */
    private fun withdraw(screen: WithdrawActivity): String {
        click(screen.findViewById(R.id.withdraw_purchases_amount_to_withdraw))
        val dialog = ShadowDialog.getLatestDialog()
        // The sum is read before the confirm click acts on the dialog.
        val sum = dialog.findViewById<TextView>(R.id.dialog_before_withdraw_sum_to_show).text.toString()
        click(dialog.findViewById(R.id.dialog_before_withdraw_confirm))
        return sum
    }

    @Test
    fun withdrawOverview() {
        System.setProperty(minimum, "20")
        val screen = overview()
        val shown = texts(screen.window.decorView)
        // Each entry must equal a whole TextView text, not part of one; the failure message lists
        // everything shown.
        for (text in listOf("$13.90", "$5.00", "Loom & Thread", "$30.00", "$3.00", "Glint Accessories", "via Maya Cohen", "Withdraw $22.40"))
            assertTrue("$text in $shown", text in shown)
        click(screen.findViewById(R.id.withdraw_purchases_see_all))
        val purchases = Program.nextIntent(screen)!!
        // The pairs compare the target screen and its customer_id extra in one assertion.
        assertEquals(PurchasesActivity::class.java.name to "seed-user-1", purchases.component!!.className to purchases.getStringExtra("customer_id"))
        click(screen.findViewById(R.id.withdraw_rewards_see_all))
        assertEquals(RewardsActivity::class.java.name, Program.nextIntent(screen)!!.component!!.className)
        // no payout account yet: the confirmed withdraw opens the payout details form
        assertEquals("$22.40", withdraw(screen))
        assertEquals(CustomerFormActivity::class.java.name, Program.nextIntent(screen)!!.component!!.className)
    }

    /** Below the Remote Config minimum (100 unless the service says otherwise) nothing is asked. */
    @Test
    fun belowTheMinimumTheWithdrawIsRefused() {
        // No property is set here, so the default minimum of 100 applies.
        val screen = overview()
        click(screen.findViewById(R.id.withdraw_purchases_amount_to_withdraw))
        assertEquals("Must have at least 100.00  in order to withdraw", Program.toast())
        // The withdraw is refused before any confirmation dialog is built.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** With a payout account the confirmed withdraw asks for a payout, which the billing stand-in refuses. */
    @Test
    fun payoutIsAskedAndRefused() {
        System.setProperty(minimum, "20")
        // Writing a connected account id before launch makes the overview treat the user as having
        // a payout account.
        val screen = overview { Program.doc("userExpansion/seed-user-1").update("customer.connectedStripeId", "acct_seed-user-1") }
        withdraw(screen)
        // Each billing request is a function name and a parameter map; only the name and
        // user_expansion_id are checked.
        assertEquals("customerPayout" to "seed-user-1", FirebaseFunctions.billingRequests.last().let { it.first to it.second["user_expansion_id"] })
        assertEquals("Failed to send funds to your bank account. please contact support@shop.example", Program.toast())
        // A refused payout starts no screen, unlike the no-account case, which opens the form.
        assertNull(Program.nextIntent(screen))
    }

    /** Fifteen purchases and fifteen referral rewards older than the seed's, named by their age. */
    private fun addOldHistory() = (1..15).forEach { i ->
        val created = Date.from(Instant.parse("2019-01-01T10:00:00Z").plusSeconds(3600L * i))
        // Each added row is created i hours after the fixed instant, so old-1 is the oldest added
        // row and old-15 the newest. Both documents of a pair share these fields.
        val common = mapOf("status" to "Approved", "created" to created, "lastUpdated" to created, "purchaseAmount" to 10.0,
            "shop" to mapOf("shopName" to "Old shop $i"), "timesCustomerBoughtInShop" to 1L)
        // The user's own purchase, with no referring friend.
        Program.doc("purchases/old-$i").set(common + mapOf("customerId" to "seed-user-1", "referringFriendId" to ""))
        // A friend's purchase that names the user as referrer, which makes it one of the user's
        // rewards.
        Program.doc("purchases/old-reward-$i").set(common + mapOf("customerId" to "seed-pal-1", "referringFriendId" to "seed-user-1"))
    }

    @Test
    fun allPurchasesAndRewardsLoadTheNextPageAtTheEnd() {
        val screen = overview(::addOldHistory)
        // For each list: its see-all button, its recycler view, and the row count once every page
        // is in. That count is the fifteen added rows plus the seed's own: 3 purchases and 1
        // reward.
        for ((seeAll, list, total) in listOf(Triple(R.id.withdraw_purchases_see_all, R.id.purchases_recycler_view, 18),
                Triple(R.id.withdraw_rewards_see_all, R.id.rewards_recycler_view, 16))) {
            click(screen.findViewById(seeAll))
            val rows = Program.next(screen)!!.findViewById<RecyclerView>(list)
            // The first page holds 13 rows.
            assertEquals(13, rows.adapter!!.itemCount)
            // Scrolling to row 12, the last one loaded, and then settling brings in the next page.
            rows.smoothScrollToPosition(12)
            Program.settle()
            assertEquals(total, rows.adapter!!.itemCount)
            rows.smoothScrollToPosition(total - 1)
            Program.settle()
            // Old shop 1 is the oldest added row; it must be reachable once the list is scrolled
            // to its end.
            assertTrue(texts(rows).toString(), "Old shop 1" in texts(rows))
        }
    }
}
