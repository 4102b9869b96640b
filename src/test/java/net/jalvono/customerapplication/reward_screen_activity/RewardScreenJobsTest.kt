/*
 * Follows a reward push from its arrival to the screen it opens. A data message of type reward
 * goes straight to the messaging service. The notification it posts is read back from the shadow
 * NotificationManager, and the last intent saved in that notification's content PendingIntent
 * launches RewardScreenActivity. The test then checks the reward sentence, the referring friend's
 * line and image, and that the app bar close finishes the screen.
 */
package net.jalvono.customerapplication.reward_screen_activity

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.firebase_messaging.CustomerFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardScreenJobsTest : SignedInJobs() {

    @Test
    fun rewardPushOpensTheRewardScreen() {
        // Maya's purchase through Dana's code: the server credits Dana and pushes the reward.
        Robolectric.setupService(CustomerFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage("server",
            mapOf("type" to "reward", "purchaseId" to "p-maya-1", "title" to "You earned a reward", "body" to "", "notificationId" to "n1")))
        settle()
        val notifications = MyApp.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the push posted no notification or more than one; last() takes the
        // intent a tap would deliver.
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntents.last()
        val activity = Robolectric.buildActivity(RewardScreenActivity::class.java, tap).setup().get()
        settle()
        assertEquals("You just earned 5.00 Cash Reward for sharing where you shop!",
            activity.findViewById<TextView>(R.id.reward_screen_text).text.toString())
        assertEquals("via Maya Cohen", activity.findViewById<TextView>(R.id.reward_screen_referring_friend_text).text.toString())
        // Only checks that some drawable was set, not which image.
        assertNotNull(activity.findViewById<ImageView>(R.id.reward_screen_referring_friend_image).drawable)
        activity.findViewById<View>(R.id.appbarClose).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
