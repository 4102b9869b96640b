/*
 * Read-only push notification payload whose fields all default to empty strings, so an instance
 * can be built with any of them left out.
 */
package net.jalvono.trendypalbusinesslogic.model.push_notifiaction

data class FirebaseMessage(
    val body: String = "",
    val icon: String = "",
    val type: String = "",
    val title: String = "",
    val purchaseId: String = "",
    val shopId: String = "",
    val notificationId: String = ""
)
