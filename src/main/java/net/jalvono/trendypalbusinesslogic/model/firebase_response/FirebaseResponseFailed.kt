/*
 * Failure outcome of a Firebase operation, carrying a message.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_response

class FirebaseResponseFailed(val message: String) : FirebaseResponse() {

}
