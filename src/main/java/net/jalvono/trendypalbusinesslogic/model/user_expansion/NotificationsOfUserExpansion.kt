/*
 * Holds one notification as a Firestore document; defaults on every property give Firestore the
 * no-argument constructor it needs to rebuild the object.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class NotificationsOfUserExpansion(
    @ServerTimestamp
    val created: Date = Date(),
    val text: String = "",
    val didRead: Boolean = false,
    val title: String = "",
    val type: String = "",
    val userType: String = "") {
}
