/*
 * Robolectric tests that call the customer messaging service directly. One test hands the service
 * a new token and reads the seed user's document back to check that the token was stored. The
 * other sends one message of each type. For each message it first seeds an unread notification
 * document, then delivers the message and lets pending work run. It then checks that the document
 * was marked read, and unwraps the posted notification's content intent into the intents it would
 * start, in order.
 */
package net.jalvono.customerapplication.firebase_messaging

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.balance_activity.BalanceActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.reward_screen_activity.RewardScreenActivity
import net.jalvono.customerapplication.share_and_earn.ShareAndEarnActivity
import net.jalvono.customerapplication.share_shop.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobsTest : SignedInJobs() {

    /**
     * These are getters rather than stored values, so each access calls
     * FirebaseFirestore.getInstance() at that moment instead of keeping one instance captured when
     * the object was built.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * The seed user's document, which holds the stored tokens and the notifications subcollection.
     */
    private val dana get() = db.collection("userExpansion").document("seed-user-1")

    /**
     * Starts the read, lets pending work run, then reads the field. task.result!! throws if the
     * read has not finished by then.
     */
    private fun field(doc: com.google.firebase.firestore.DocumentReference, name: String): Any? {
        val task = doc.get()
        settle()
        return task.result!!.get(name)
    }

    @Test
    fun newTokenIsStored() {
        // The assertion below reads the same token value again, so it passes only if the stored
        // field's text contains that token.
        Robolectric.setupService(CustomerFirebaseMessagingService::class.java).onNewToken(FirebaseInstanceId.getInstance().token)
        settle()
        assertTrue(field(dana, "notificationTokensCustomer").toString().contains(FirebaseInstanceId.getInstance().token!!))
    }

    /** Each type's notification tap opens its screens, top last, with the extras they read; the notification is marked read. */
    @Test
    fun eachMessageTypePostsANotificationThatOpensItsScreens() {
        val service = Robolectric.setupService(CustomerFirebaseMessagingService::class.java)
        val notifications = MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification document must exist with didRead false before the message arrives. Only
        // then does the didRead check after settle() show that the handler used the message's
        // notificationId to mark it read.
        fun tap(type: String, id: String): List<Intent> {
            dana.collection("notifications").document(id).set(hashMapOf("didRead" to false))
            service.onMessageReceived(RemoteMessage("server", mapOf("type" to type, "purchaseId" to "p-dana-1",
                "shopId" to "shop-loom", "title" to "Hi", "body" to "there", "notificationId" to id)))
            settle()
            assertEquals(true, field(dana.collection("notifications").document(id), "didRead"))
            // allNotifications.last() is the notification just posted. savedIntents lists its back
            // stack in start order, so the last intent is the screen that ends up on top.
            return shadowOf(shadowOf(notifications).allNotifications.last().contentIntent).savedIntents.toList()
        }
        // component!! throws for an implicit intent, so every intent in these stacks must name its
        // activity.
        fun List<Intent>.screens() = map { it.component!!.className }

        val reward = tap("reward", "n1")
        assertEquals(listOf(HomeScreenActivity::class.java.name, RewardScreenActivity::class.java.name), reward.screens())
        assertTrue(reward.last().getStringExtra("purchase_object")!!.contains("DANA45"))
        // single() also checks that the referral stack holds exactly one intent.
        val referral = tap("referral", "n2").single()
        assertEquals(HomeScreenActivity::class.java.name, referral.component!!.className)
        assertEquals("shop-loom", referral.getStringExtra("shop_id"))
        val reminder = tap("shareReminder", "n3")
        assertEquals(listOf(HomeScreenActivity::class.java, ShareAndEarnActivity::class.java, ShareActivity::class.java).map { it.name }, reminder.screens())
        assertEquals("p-dana-1", reminder.last().getStringExtra("purchase_id"))
        val refund = tap("customerRefund", "n4")
        assertEquals(listOf(HomeScreenActivity::class.java.name, BalanceActivity::class.java.name), refund.screens())
        assertEquals(1, refund.last().getIntExtra("balance_activity_state", 0))
        // "news" matches none of the earlier types, and it still opens a single screen that
        // carries the purchase id.
        val other = tap("news", "n5").single()
        assertEquals("p-dana-1", other.getStringExtra("purchase_id"))
    }
}
