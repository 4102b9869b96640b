/*
 * Outcome variant for a user who is a Facebook user; carries no data.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_response

class FirebaseResponseUserIsFacebookUser : FirebaseResponse() {
}
