// Stand-in for Google Sign-In (sign-in service, not reachable here): the sign-in activity answers with the e-mail of
// the setting signin.email (default dana@example.com; blank is a cancelled sign-in). GoogleSignInAccount and
// GoogleSignInOptions are the served play-services-base classes.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

object GoogleSignIn {
    private var last: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity)

    @JvmStatic
    fun getLastSignedInAccount(context: Context) = last

    /** Already complete, as the SDK's: callers read it at once. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")?.trim()
        if (email.isNullOrEmpty()) return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        val id = Integer.toUnsignedString(email.lowercase().hashCode())
        val name = email.substringBefore('@').replaceFirstChar(Char::uppercase)
        // The served class's own JSON form; idToken is the e-mail, which the Auth stand-in takes as the credential.
        val json = JSONObject().put("id", id).put("tokenId", email).put("email", email).put("displayName", name).put("givenName", name)
            .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("grantedScopes", JSONArray()).put("obfuscatedIdentifier", id)
        return Tasks.forResult(GoogleSignInAccount.zaa(json.toString()).also { last = it })
    }

    internal fun signOut() {
        last = null
    }
}

class GoogleSignInClient internal constructor(private val activity: Activity) {
    val signInIntent: Intent
        get() = Intent(activity, SignInHubActivity::class.java).putExtra("email", System.getProperty("signin.email", "dana@example.com"))

    fun signOut(): Task<Void> {
        GoogleSignIn.signOut()
        return TaskCompletionSource<Void>().also { s -> Handler(Looper.getMainLooper()).post { s.setResult(null) } }.task
    }
}

/** The account chooser: answers at once with its own intent, which carries the e-mail. */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(if (intent.getStringExtra("email").isNullOrBlank()) RESULT_CANCELED else RESULT_OK, intent)
        finish()
    }
}
