/*
 * Data-free login outcome; as a plain class, instances compare by identity, not value.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_login_response

class LoginSuccess: FirebaseLoginResponse()
