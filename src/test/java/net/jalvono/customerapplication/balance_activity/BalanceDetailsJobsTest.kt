/*
 * Robolectric tests of the details screen for a purchase and for a referral reward. Each test
 * begins with Program.start, which reaches the home screen signed in as the seed user. It then
 * opens the details through the home screen's model, from a push notification's intent, or with a
 * hand-built intent. Each test checks the texts shown, which views are visible, and the Firestore
 * fields the screen writes. Program.stop runs after each test to stop Koin and clear the
 * properties that start set, so tests share no state.
 */
package net.jalvono.customerapplication.balance_activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.Program.click
import net.jalvono.customerapplication.balance_activity.Program.field
import net.jalvono.customerapplication.balance_activity.Program.texts
import net.jalvono.customerapplication.firebase_messaging.CustomerFirebaseMessagingService
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.asMaskCreditCardNumber
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.util.Date

/** Purchase and referral-reward details (BalanceActivity states 1 and 2), as the home screen and a push open them. */
@RunWith(RobolectricTestRunner::class)
class BalanceDetailsJobsTest {
    @After
    fun stop() = Program.stop()

    /** The details screen the home screen opens for the seed's purchase [id], as a purchase or as a referral reward. */
    private fun open(id: String, reward: Boolean = false, change: () -> Unit = {}): BalanceActivity {
        val home = Program.start()
        // Runs after start and before the details are opened, so a change made here to the seed
        // data is what the details load.
        change()
        val model = home.homeScreenView
        // A reward is fetched through the repository and handed to openRewardDetailsPage; a
        // purchase is opened by id through openPurchase. Either path starts the activity that
        // Program.next then launches.
        if (reward) model.repository.getPurchase(id, model::openRewardDetailsPage) else model.openPurchase(id)
        Program.settle()
        // next returns null when nothing was started, so the cast fails here when a path opens no
        // screen.
        return Program.next(home) as BalanceActivity
    }

    /**
     * Expected dates go through toShortDateTimeFormat, so they follow that function's format and
     * time zone rather than a fixed string.
     */
    private fun date(iso: String) = Date.from(Instant.parse(iso)).toShortDateTimeFormat()

    /**
     * Checks only the view's own visibility, not whether its parents are visible.
     */
    private fun BalanceActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Clicking the share button must start ShareActivity with the purchase id under purchase_id.
     * Class and id are compared as one pair, so a failure shows both.
     */
    private fun sharesPurchase(details: BalanceActivity, button: Int, id: String) {
        click(details.findViewById(button))
        // The !! fails when the click started no in-app activity.
        val share = Program.nextIntent(details)!!
        assertEquals(ShareActivity::class.java.name to id, share.component!!.className to share.getStringExtra("purchase_id"))
    }

    @Test
    fun purchaseDetails() {
        val details = open("p-dana-1")
        val shown = texts(details.window.decorView)
        // Each expected text must equal a whole TextView's text, because texts returns every
        // visible view's full text and not parts of it.
        for (text in listOf("at Loom & Thread", date("2019-06-03T15:20:00Z"), "$10.00", "from Visa", "4242".asMaskCreditCardNumber(),
                "$35.00", "$45.00", "10% cash back", "$4.50"))
            assertTrue("$text in $shown", text in shown)
        sharesPurchase(details, R.id.purchaseDetailsShareNowBtn, "p-dana-1")
    }

    @Test
    fun referralRewardDetails() {
        val details = open("p-maya-1", reward = true)
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Glint Accessories", date("2019-06-12T16:30:00Z"))))
        val paragraph = details.findViewById<TextView>(R.id.rewardDetailsLongText).text as Spanned
        // Only bold StyleSpans are kept, in the order getSpans returns them, and each is turned
        // back into the text it covers. The amount, the friend's name and the shop name must each
        // be bold, in that order.
        assertEquals(listOf("5.00", "Maya Cohen", "Glint Accessories"), paragraph.getSpans(0, paragraph.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }.map { paragraph.substring(paragraph.getSpanStart(it), paragraph.getSpanEnd(it)) })
        assertTrue(details.shown(R.id.rewardDetailsFriendPhoto) && !details.shown(R.id.rewardDetailsCancelText))
        sharesPurchase(details, R.id.rewardDetailsShareNowBtn, "p-maya-1")
    }

    /** The refund push opens the refunded purchase over home, without cash back or share; its notification is read. */
    @Test
    fun refundPushShowsTheRefundedPurchase() {
        Program.start()
        // The messaging service is created directly and given a message carrying a refund type, a
        // purchase id and a notification id, as an arriving push would be.
        val service = Robolectric.buildService(CustomerFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage("push", mapOf("type" to "customerRefund", "purchaseId" to "p-dana-4",
            "title" to "Refunded", "notificationId" to "n-1")))
        Program.settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The latest notification's content intent is a PendingIntent. Its saved intents are what
        // tapping it would start, and the last one is launched as the screen the tap opens.
        val intents = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntents
        val details = Program.launch(intents.last()) as BalanceActivity
        assertTrue(texts(details.window.decorView).toString(), "at Glint Accessories" in texts(details.window.decorView))
        assertTrue(listOf(R.id.purchaseDetailsPurchaseCashbackSum, R.id.purchaseDetailsShareNowBtn).none { details.shown(it) })
        // didRead is read back from the notification document under the seed user; only a stored
        // true passes, and a missing field does not.
        assertEquals(true, field("userExpansion/seed-user-1/notifications/n-1", "didRead"))
    }

    /** Opened with a notification's id, the details mark it read; a purchase paid all by card shows no balance part. */
    @Test
    fun passedNotificationIsMarkedRead() {
        val home = Program.start()
        var purchase = Purchase()
        // The callback fills purchase only after settling, so the settle must come before the
        // purchase is serialized into the intent.
        home.homeScreenView.repository.getPurchase("p-dana-2") { purchase = it }
        Program.settle()
        // Builds the intent by hand, without the home screen: state 1, the purchase as Gson JSON,
        // and a notification id.
        val details = Program.launch(Intent(home, BalanceActivity::class.java).putExtra("balance_activity_state", 1)
            .putExtra("purchase_object", Gson().toJson(purchase)).putExtra("notificationId", "n-1")) as BalanceActivity
        assertEquals(true, field("userExpansion/seed-user-1/notifications/n-1", "didRead"))
        assertTrue(texts(details.window.decorView).containsAll(listOf("$80.00", "from Visa")))
        // The card paid the whole amount, so the view for the balance part must not be visible.
        assertTrue(!details.shown(R.id.purchaseDetailsFromJalvonoSum))
    }

    /** A reward whose purchase was refunded shows the cancelled label instead of the friend's photo. */
    @Test
    fun refundedRewardIsCancelled() {
        // The status changes after start but before the reward is fetched, so the details load the
        // refunded state.
        val details = open("p-maya-1", reward = true) { Program.doc("purchases/p-maya-1").update("status", "Refunded") }
        assertEquals("Cancelled", details.findViewById<TextView>(R.id.rewardDetailsCancelText).text.toString())
        assertTrue(!details.shown(R.id.rewardDetailsFriendPhoto))
    }
}
