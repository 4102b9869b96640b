/*
 * Data-free login outcome; it extends FirebaseLoginResponse, not Throwable, so cannot be thrown.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

class FirebaseNetworkException: FirebaseLoginResponse()
