// Stand-in for the Facebook SDK core (sign-in service, not reachable here): the current access token and callbacks.
package com.facebook

import android.content.Intent

/** The token string is the account's e-mail, which the Auth stand-in takes as the credential. */
class AccessToken(val token: String, val userId: String, val permissions: Set<String>) {
    companion object {
        internal var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken() = current
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class FacebookException(message: String) : RuntimeException(message)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        /** The stand-in's sign-in starts no Facebook activity, so no activity result is ever its own. */
        fun create() = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
