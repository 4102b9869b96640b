/*
 * Robolectric tests of the home screen's balance tab against the seeded database. They cover the
 * balance and transaction rows and the spinner filter, where position 1 is purchases, 2 referral
 * rewards and 3 coupons. They also cover rows opening their details, swipe refresh, paging with
 * "See All", and the withdraw button, which is gated by remote config values read from system
 * properties. Each test opens home, taps the balance tab, changes data or the selection, then
 * waits through settle() or shows(). EmptyBalanceJobsTest deletes the seed's purchases and balance
 * history first, to reach the empty texts.
 */
package net.jalvono.customerapplication.home_screen_activity

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.BalanceActivity
import net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen.BalanceScreenFragment
import net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen.BalanceScreenTransactionHistoryPurchase
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.CustomerFormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BalanceJobsTest : HomeJobs() {

    /**
     * Clears both remoteconfig.* properties after each test, so a withdraw setting from one test
     * never carries into the next test in the same JVM.
     */
    @After
    fun defaults() = listOf("ft_user_can_withdraw_money", "stripe_minimum_amount_to_withdraw_in_dollars")
        .forEach { System.clearProperty("remoteconfig.$it") }

    private fun openBalanceTab() = openHome().also { it.findViewById<View>(R.id.tab_balance_wrapper).tap() }

    private fun HomeScreenActivity.balance() = findViewById<View>(R.id.balanceScreenRootView)
    /**
     * Counts adapter items rather than attached views, so rows scrolled off screen still count.
     * The !! throws if no adapter has been set yet.
     */
    private fun HomeScreenActivity.rows() = findViewById<RecyclerView>(R.id.balanceScreenRv).adapter!!.itemCount

    /**
     * setSelection only queues the change. settle() lets the selection listener and the reload run
     * before the caller reads any texts.
     */
    private fun HomeScreenActivity.filter(position: Int) {
        findViewById<Spinner>(R.id.balanceSelectSpinner).setSelection(position)
        settle()
    }

    /** Purchases of the seed's user at Stride Shoes, one a day from 1 July 2019 on, for the given amount. */
    private fun addPurchases(count: Int, amount: Double = 80.0) {
        // Copies every field of an existing purchase, so the new purchases share its user and
        // shop. Only the dates and the amount are replaced.
        val template = db.collection("purchases").document("p-dana-2").get().also { settle() }.result!!.data!!
        repeat(count) {
            // A fixed epoch-millisecond base plus `it` days of 86400000 ms each, so index 0 is the
            // oldest purchase and the highest index is the newest.
            val day = Date(1561939200000L + it * 86400000L)
            // Ids combine amount and index, so amount 80.0 with it = 3 gives "extra-80.0-3". Calls
            // with different amounts keep apart, but repeating an amount overwrites the earlier
            // documents.
            db.collection("purchases").document("extra-$amount-$it").set(template + mapOf("created" to day, "lastUpdated" to day, "purchaseAmount" to amount))
        }
        settle()
    }

    @Test
    fun balanceAndHistoryByFilterRefreshedWithRowsOpeningTheirDetails() {
        val home = openBalanceTab()
        // shows() polls until every text is present: the balance, purchase amounts, a refunded
        // one, a reward row and two coupon codes, all in the unfiltered list.
        home.balance().shows("22.40", "$45.00", "$80.00", "$30.00", "Refunded", "Reward via Maya", "WELCOME10", "SPRING5")

        home.filter(1)
        home.balance().shows("$45.00", "$80.00", "$30.00", "Refunded")
        // The purchases filter must also hide the reward and coupon rows, not merely show the
        // purchases.
        assertTrue(listOf("Reward via Maya", "WELCOME10").none { it in home.balance().texts() })
        home.filter(2)
        assertTrue("Reward via Maya" in home.balance().texts() && "$80.00" !in home.balance().texts())
        // row() climbs from the label to the RecyclerView's direct child, so the tap reaches the
        // row's click listener.
        home.balance().withText("Reward via Maya").row().tap()
        val reward = started(home)
        assertEquals(BalanceActivity::class.java.name, reward.component!!.className)
        // A reward row starts the details screen with state 2, while a purchase row below starts
        // it with state 1.
        assertEquals(2, reward.getIntExtra("balance_activity_state", 0))
        home.filter(3)
        assertTrue("WELCOME10" in home.balance().texts() && "Reward via Maya" !in home.balance().texts())

        // Switches back to the full list so the purchase row is present before it is tapped.
        home.filter(0)
        home.balance().withText("$80.00").row().tap()
        val purchase = started(home)
        assertEquals(BalanceActivity::class.java.name, purchase.component!!.className)
        assertEquals(1, purchase.getIntExtra("balance_activity_state", 0))
        assertTrue(purchase.getStringExtra("purchase_object")!!.contains("Stride Shoes"))

        // Added after the tab has loaded, so its amount can only appear through a reload.
        addPurchases(1, 99.0)
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.balanceScreenSwipeToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        home.balance().shows("$99.00")
    }

    @Test
    fun allTransactionsAreMergedNewestFirst() {
        val rows = openBalanceTab().findViewById<View>(R.id.balanceScreenRv).all()
            .filter { it.id == R.id.balanceScreenItemSecondLine }.map { (it as TextView).text.toString() }
        // These are the second-line texts of the rows in screen order. A shop name repeats because
        // each purchase has its own row, and the two coupon codes come last.
        assertEquals(listOf("Loom & Thread", "Glint Accessories", "Stride Shoes", "Loom & Thread", "Glint Accessories", "SPRING5", "WELCOME10"), rows)
    }

    @Test
    fun seeAllPagesThroughTheWholeHistory() {
        // Twenty extra purchases push the history past the first page.
        addPurchases(20)
        val home = openBalanceTab()
        // balance, filter, 12 rows, "See All"
        assertEquals(15, home.rows())
        home.balance().withText("See All").row().tap()
        // 23 purchases, 1 refund, 1 reward, 2 coupons after the balance and the filter
        assertEquals(29, home.rows())
    }

    @Test
    fun seeAllPurchasesListsEachPurchaseOnceNewestFirst() {
        // 14 approved, one more than the first page holds, and the two newest refunded
        addPurchases(12)
        // Dates rise with the index, so indices 10 and 11 are the two newest of the twelve added.
        listOf("extra-80.0-10", "extra-80.0-11").forEach { db.collection("purchases").document(it).update("status", "Refunded") }
        db.collection("purchases").document("p-dana-4").update("status", "Approved")
        val home = openBalanceTab()
        home.filter(1)
        home.balance().withText("See All").row().tap()
        // Reads the adapter's backing list rather than views, so rows that were never laid out are
        // included. The cast fails if the adapter's type changes.
        val created = (home.findViewById<RecyclerView>(R.id.balanceScreenRv).adapter as BalanceScreenFragment.BalanceScreenAdapter).list
            .filterIsInstance<BalanceScreenTransactionHistoryPurchase>().map { it.balanceHistoryPurchase.created }
        // A list equals its own distinct, descending copy only if no date repeats and every date
        // is older than the one before. A purchase listed twice where the pages join therefore
        // fails here.
        assertEquals(created.distinct().sortedDescending(), created)
        // 16 purchase rows in all, each seen once.
        assertEquals(16, created.size)
    }

    @Test
    fun seeAllPurchasesKeepsThoseBetweenTheEndsOfTheTwoFirstPages() {
        // 16 approved, the 13 newest filling the first page, and the refunded one older than all of them
        addPurchases(13)
        val home = openBalanceTab()
        home.filter(1)
        home.balance().withText("See All").row().tap()
        // Counts purchase items after "See All". A lower count means purchases dated between the
        // end of the first page and the start of the second were lost.
        assertEquals(17, (home.findViewById<RecyclerView>(R.id.balanceScreenRv).adapter as BalanceScreenFragment.BalanceScreenAdapter).list
            .filterIsInstance<BalanceScreenTransactionHistoryPurchase>().size)
    }

    @Test
    fun withdrawBelowTheMinimumIsDisabledWithItsText() {
        // Turns withdrawing on but leaves the minimum at its default, which the text below shows
        // as $100. That is above the seeded 22.40 balance.
        System.setProperty("remoteconfig.ft_user_can_withdraw_money", "true")
        val home = openBalanceTab()
        home.balance().shows("$100.00 minimum required for withdrawal")
        home.findViewById<View>(R.id.balanceScreenWithdrawBtn).tap()
        // Below the minimum, the tap opens no dialog and starts no screen. Intents without a
        // component, such as permission prompts, are skipped.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component != null })
    }

    @Test
    fun withdrawWithoutAPayoutAccountOpensThePayoutForm() {
        System.setProperty("remoteconfig.ft_user_can_withdraw_money", "true")
        // Lowering the minimum to 10 lets the 22.40 balance qualify. With no payout account on the
        // user, the tap then opens the form.
        System.setProperty("remoteconfig.stripe_minimum_amount_to_withdraw_in_dollars", "10")
        val home = openBalanceTab()
        home.findViewById<View>(R.id.balanceScreenWithdrawBtn).tap()
        assertEquals(CustomerFormActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun withdrawConfirmedAsksForThePayoutAndShowsItsAnswer() {
        System.setProperty("remoteconfig.ft_user_can_withdraw_money", "true")
        System.setProperty("remoteconfig.stripe_minimum_amount_to_withdraw_in_dollars", "10")
        // Once the user has a connected payout account id, the tap opens the confirm dialog
        // instead of the form.
        db.collection("userExpansion").document("seed-user-1").update("customer.connectedStripeId", "acct_dana")
        settle()
        val home = openBalanceTab()
        home.findViewById<View>(R.id.balanceScreenWithdrawBtn).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("22.40", dialog.findViewById<TextView>(R.id.dialog_before_withdraw_sum_to_show).text.toString())
        dialog.findViewById<View>(R.id.dialog_before_withdraw_confirm).tap()
        // The most recent recorded billing request must be the payout function, sent with the
        // user's expansion id.
        assertEquals("customerPayout" to "seed-user-1", FirebaseFunctions.billingRequests.last().let { it.first to it.second["user_expansion_id"] })
        // The failure text is expected here, so this checks the path where the payout answer is an
        // error.
        assertEquals("Failed to send funds to your bank account. please contact support@shop.example", ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(RobolectricTestRunner::class)
class EmptyBalanceJobsTest : HomeJobs() {

    @Test
    fun eachFilterHasItsOwnEmptyText() {
        // Deletes every listed purchase, including one that belongs to another user, and balance
        // history entries bh-1 to bh-7, all before home opens.
        listOf("p-dana-1", "p-dana-2", "p-dana-3", "p-dana-4", "p-maya-1").forEach { db.collection("purchases").document(it).delete() }
        (1..7).forEach { db.collection("userExpansion").document("seed-user-1").collection("balanceHistory").document("bh-$it").delete() }
        settle()
        val home = openHome().also { it.findViewById<View>(R.id.tab_balance_wrapper).tap() }
        val balance = home.findViewById<View>(R.id.balanceScreenRootView)
        balance.shows("No Transactions Yet")
        // Position 0's empty text is checked above, and positions 1 to 3 each have their own text.
        listOf(1 to "No Purchases Yet", 2 to "No Referral Yet", 3 to "No Coupons Yet").forEach { (position, text) ->
            home.findViewById<Spinner>(R.id.balanceSelectSpinner).setSelection(position)
            settle()
            balance.shows(text)
        }
    }
}
