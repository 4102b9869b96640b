// Stand-in for Firebase Cloud Messaging (push service, not served here): a received message; tests build one with
// the public constructor.
package com.google.firebase.messaging

class RemoteMessage(val from: String?, val data: Map<String, String>, val notification: Notification? = null) {
    class Notification(val title: String?, val body: String?)
}
