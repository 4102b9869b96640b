/*
 * Success outcome of a Firebase operation; it carries no data.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_response

class FirebaseResponseSuccess : FirebaseResponse() {

}
