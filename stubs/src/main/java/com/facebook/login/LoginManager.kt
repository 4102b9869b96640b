// Stand-in for Facebook Login (sign-in service, not reachable here): signs in the e-mail of the setting signin.email
// (default dana@example.com); a blank one is a cancelled sign-in.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>) = logIn(permissions)

    fun logInWithPublishPermissions(fragment: Fragment, permissions: Collection<String>) = logIn(permissions)

    fun logOut() {
        AccessToken.current = null
    }

    /** Grants what is asked, on top of what the same account already holds. */
    private fun logIn(permissions: Collection<String>) {
        val email = System.getProperty("signin.email", "dana@example.com")!!.trim()
        val held = AccessToken.current?.takeIf { it.token == email }?.permissions.orEmpty()
        val token = AccessToken(email, Integer.toUnsignedString(email.lowercase().hashCode()), held + permissions).takeIf { email.isNotEmpty() }
        AccessToken.current = token
        Handler(Looper.getMainLooper()).post { if (token == null) callback?.onCancel() else callback?.onSuccess(LoginResult(token)) }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
