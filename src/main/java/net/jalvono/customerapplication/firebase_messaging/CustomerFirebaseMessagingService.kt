/*
 * Handles Firebase Cloud Messaging callbacks for the customer app. On a new token it reports the
 * app's version name to the repository. On each message with a data payload it builds a
 * FirebaseMessage from the string fields, marks the notification read through the repository, and
 * routes by type to one of five builders. Each builder posts a high-priority notification whose
 * tap intent opens HomeScreenActivity, either alone or at the bottom of a back stack of other
 * screens. The reward and refund builders first fetch the purchase through the repository and post
 * only inside that callback, and every builder uses notification ID 0, so a newer notification
 * replaces the one already shown.
 */
package net.jalvono.customerapplication.firebase_messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.crashlytics.android.Crashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.balance_activity.BalanceActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.reward_screen_activity.RewardScreenActivity
import net.jalvono.customerapplication.share_and_earn.ShareAndEarnActivity
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.trendypalbusinesslogic.model.push_notifiaction.FirebaseMessage
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

import org.koin.android.ext.android.getKoin

class CustomerFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Resolved from Koin's root scope when the service instance is constructed, so a
     * RepositoryInterface definition must be available there by then; onNewToken,
     * onMessageReceived and the reward and refund builders all share this instance.
     */
    var repository: RepositoryInterface = getKoin().rootScope.get()
    private val TAG = "FirebaseMsgService"
    /**
     * The token argument s is not passed on; the repository call receives only the version name
     * looked up below.
     */
    override fun onNewToken(s: String?) {
        // Yields this package's versionName, or an empty string when the package lookup throws
        // NameNotFoundException, so the repository update runs in either case.
        val version = try {
            // Uses the application instance rather than the service as the context; flags 0
            // requests no extra package details beyond the basic info that holds versionName.
            val pInfo: PackageInfo = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        repository.updateFirebaseInstanceIdTokenCustomertAndVersion(version)
    }

    /**
     * Only the data payload drives what is shown; a notification payload is merely logged at the
     * end.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Any exception from parsing, routing or building is sent to Crashlytics and printed,
            // so one malformed message does not crash the service and the payload is still logged
            // below.
            try {
                // Each field uses toString() on a nullable map lookup, so a missing key becomes
                // the four-letter string "null" rather than null; for example, a payload without
                // purchaseId passes "null" on to getPurchase or into the purchase_id extra.
                val notification: FirebaseMessage = FirebaseMessage(
                        remoteMessage.data["body"].toString(),
                        remoteMessage.data["icon"].toString(),
                        remoteMessage.data["type"].toString(),
                        remoteMessage.data["title"].toString(),
                        remoteMessage.data["purchaseId"].toString(),
                        remoteMessage.data["shopId"].toString(),
                        remoteMessage.data["notificationId"].toString()
                )
                // Wrapped in its own try so that a failure to mark the message read does not stop
                // the notification from being shown; the read mark is therefore set on receipt,
                // before the user taps anything.
                try {
                    repository.setNotificationAsRead(remoteMessage.data["notificationId"].toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Exact, case-sensitive match on the type string: "Reward" or a missing type
                // (which arrives as "null") falls through to sendGeneralNotification.
                when (notification.type) {
                    ("reward") -> sendNotificationReward(notification)
                    ("referral") -> sendNotificationReferral(notification)
                    ("shareReminder") -> sendNotificationReminder(notification)
                    "customerRefund" -> sendNotificationRefund(notification)
                    else -> sendGeneralNotification(notification)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
            // Runs after dispatch whether or not it succeeded, because the outer catch does not
            // return.
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            // The notification payload is only written to the log; nothing from it is displayed
            // here.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
        }
    }

    /**
     * Opens HomeScreenActivity directly, carrying the shop ID under "shop_id" with no deeper
     * screen stacked above it.
     */
    private fun sendNotificationReferral(firebaseMessage: FirebaseMessage) {
        val intent = Intent(MyApp.instance,
                HomeScreenActivity::class.java)
        intent.putExtra("shop_id", firebaseMessage.shopId)
        // If HomeScreenActivity is already in the task, the activities above it are finished and
        // that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 is shared by every notification type. FLAG_ONE_SHOT lets this
        // PendingIntent be sent only once; FLAG_UPDATE_CURRENT gives it this message's extras.
        val pendingIntent = PendingIntent.getActivity(MyApp.instance, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // The same channel ID is used for the builder and for the channel created below, so the
        // notification lands on that channel from Android O onward.
        val channelId = MyApp.instance.resources
                .getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Fixed title "Trendy Pal"; the collapsed text is the message title and the expanded text
        // is the title, a newline, then the body, e.g. title "Cashback" and body "You earned 5"
        // expand to two lines. Auto-cancel removes it once tapped.
        val notificationBuilder = NotificationCompat.Builder(MyApp.instance, channelId)
                .setSmallIcon(R.drawable.customer_reward_notification)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources,
                        R.mipmap.ic_launcher))
                .setContentTitle("Trendy Pal")
                .setContentText(firebaseMessage.title)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText("${firebaseMessage.title}\n" +
                                firebaseMessage.body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager = MyApp.instance.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists leaves that channel's existing importance
            // and sound settings in place, so calling this on every message only refreshes its
            // name.
            val channel = NotificationChannel(channelId,
                    "Trendy Pal Notifications",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed ID 0, shared by all five builders, means each posted notification replaces
        // whatever this service posted before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Shows a refund notification that opens BalanceActivity for the fetched purchase; nothing is
     * posted until the repository invokes the getPurchase callback with the purchase as it.
     */
    private fun sendNotificationRefund(firebaseMessage: FirebaseMessage) {
        repository.getPurchase(firebaseMessage.purchaseId) {
            val rewardIntent = Intent(MyApp.instance,
                    BalanceActivity::class.java)
            // The purchase is passed as a Gson JSON string under "purchase_object", and
            // balance_activity_state 1 is passed alongside it for BalanceActivity.
            rewardIntent.putExtra("purchase_object", Gson().toJson(it))
            rewardIntent.putExtra("balance_activity_state", 1)
            val homeIntent = Intent(MyApp.instance,
                    HomeScreenActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // getActivities builds a back stack in array order: HomeScreenActivity at the bottom
            // and BalanceActivity on top, so pressing back from the balance screen returns home
            // rather than leaving the app.
            val pendingIntent = PendingIntent.getActivities(MyApp.instance, 0 /* Request code */, arrayOf(homeIntent, rewardIntent),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            val channelId = MyApp.instance.resources
                    .getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // Same layout, sound, priority and auto-cancel as the other builders; only the tap
            // intent differs.
            val notificationBuilder = NotificationCompat.Builder(MyApp.instance, channelId)
                    .setSmallIcon(R.drawable.customer_reward_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources,
                            R.mipmap.ic_launcher))
                    .setContentTitle("Trendy Pal")
                    .setContentText(firebaseMessage.title)
                    .setStyle(NotificationCompat.BigTextStyle()
                            .bigText("${firebaseMessage.title}\n" +
                                    "${firebaseMessage.body}"))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            val notificationManager = MyApp.instance.getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId,
                        "Trendy Pal Notifications",
                        NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }
            // Shares ID 0, so a refund notification replaces any earlier one from this service.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param firebaseMessage FCM message body received.
     */
    private fun sendGeneralNotification(firebaseMessage: FirebaseMessage) {
        // Opens HomeScreenActivity with the purchase ID under "purchase_id"; this is the fallback
        // for every unmatched type, including a missing one.
        val intent = Intent(MyApp.instance,
                HomeScreenActivity::class.java)
        intent.putExtra("purchase_id", firebaseMessage.purchaseId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(MyApp.instance, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = MyApp.instance.resources
                .getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Collapsed text is the title alone; expanding shows title and body on separate lines.
        val notificationBuilder = NotificationCompat.Builder(MyApp.instance, channelId)
                .setSmallIcon(R.drawable.customer_reward_notification)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources,
                        R.mipmap.ic_launcher))
                .setContentTitle("Trendy Pal")
                .setContentText(firebaseMessage.title)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText("${firebaseMessage.title}\n" +
                                firebaseMessage.body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager = MyApp.instance.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "Trendy Pal Notifications",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        // Same ID 0 as the other builders, so it overwrites any earlier notification from this
        // service.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param firebaseMessage FCM message body received.
     */
    private fun sendNotificationReminder(firebaseMessage: FirebaseMessage) {
        // The top screen of the stack; the purchase ID goes only to ShareActivity, not to the two
        // activities beneath it.
        val intent = Intent(MyApp.instance,
                ShareActivity::class.java)
        intent.putExtra("purchase_id", firebaseMessage.purchaseId)
        // Carries no extras; it sits between home and the share screen in the back stack.
        val intent2 = Intent(MyApp.instance,
                ShareAndEarnActivity::class.java)
        val homeIntent = Intent(MyApp.instance,
                HomeScreenActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Three-level stack in array order: back from ShareActivity goes to ShareAndEarnActivity,
        // then to HomeScreenActivity.
        val pendingIntent = PendingIntent.getActivities(MyApp.instance, 0 /* Request code */, arrayOf(homeIntent, intent2, intent),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val channelId = MyApp.instance.resources
                .getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(MyApp.instance, channelId)
                .setSmallIcon(R.drawable.customer_reward_notification)
                .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources,
                        R.mipmap.ic_launcher))
                .setContentTitle("Trendy Pal")
                .setContentText(firebaseMessage.title)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText("${firebaseMessage.title}\n" +
                                firebaseMessage.body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager = MyApp.instance.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "Trendy Pal Notifications",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        // Posted synchronously, unlike the reward and refund builders, since no purchase lookup is
        // needed.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param firebaseMessage FCM message body received.
     */
    private fun sendNotificationReward(firebaseMessage: FirebaseMessage) {
        // Same flow as the refund builder but opens RewardScreenActivity and passes no state
        // extra; the notification appears only when getPurchase calls back.
        repository.getPurchase(firebaseMessage.purchaseId) {
            val rewardIntent = Intent(MyApp.instance,
                    RewardScreenActivity::class.java)
            // The fetched purchase is serialized with Gson so the whole object travels in the
            // intent as a JSON string.
            rewardIntent.putExtra("purchase_object", Gson().toJson(it))
            val homeIntent = Intent(MyApp.instance,
                    HomeScreenActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Back stack of HomeScreenActivity under RewardScreenActivity, so back from the reward
            // screen lands on home.
            val pendingIntent = PendingIntent.getActivities(MyApp.instance, 0 /* Request code */, arrayOf(homeIntent, rewardIntent),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            val channelId = MyApp.instance.resources
                    .getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(MyApp.instance, channelId)
                    .setSmallIcon(R.drawable.customer_reward_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(MyApp.instance.resources,
                            R.mipmap.ic_launcher))
                    .setContentTitle("Trendy Pal")
                    .setContentText(firebaseMessage.title)
                    .setStyle(NotificationCompat.BigTextStyle()
                            .bigText("${firebaseMessage.title}\n" +
                                    firebaseMessage.body))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            val notificationManager = MyApp.instance.getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId,
                        "Trendy Pal Notifications",
                        NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }
            // Shares ID 0, so a reward notification posted after a slow purchase lookup can
            // replace a notification that arrived later but was posted sooner.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }
}
