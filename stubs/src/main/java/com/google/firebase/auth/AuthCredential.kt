// Stand-in for Firebase Auth (sign-in service, not served here): credentials name an account by its provider and key.
package com.google.firebase.auth

/** [key] is the e-mail for "password" and "google.com" (the Google Sign-In stand-in's idToken), the access token for "facebook.com". */
class AuthCredential internal constructor(internal val provider: String, internal val key: String?, internal val password: String? = null)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String) = AuthCredential("password", email, password)
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, @Suppress("UNUSED_PARAMETER") accessToken: String?) = AuthCredential("google.com", idToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential("facebook.com", accessToken)
}
