/*
 * Bridges Facebook login to Firebase Authentication. loginToFacebookWithRead or
 * loginToFacebookWithPublish start a Facebook SDK login from a fragment. The resulting AccessToken
 * is then passed to handleFacebookAccessToken, which exchanges it for a Firebase credential and
 * signs in. Results reach callers through callbacks, not return values. The FirebaseAuth instance
 * is held per object, while the current Facebook token and session come from the SDK's global
 * state.
 */
package net.jalvono.trendypalbusinesslogic.repository.facebook

import android.util.Log
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth

class FacebookAuth : FacebookAuthInterface {
    private val mAuth: FirebaseAuth = FirebaseAuth.getInstance()

    var callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val TAG = this::class.java.simpleName

    override fun handleFacebookAccessToken(
        accessToken: AccessToken?,
        function: (Boolean) -> Unit,
        newUser: () -> Unit
    ) {
        Log.d(TAG, "handleFacebookAccessToken:$accessToken")

        // accessToken must be non-null here; the !! throws a NullPointerException otherwise.
        val credential = FacebookAuthProvider.getCredential(accessToken!!.token)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = task.result!!

                    val isNewUser = user.additionalUserInfo!!.isNewUser

                    // newUser runs before function(true), so a first-time sign-in is reported
                    // ahead of the success callback.
                    if (isNewUser) {
                        newUser()
                    }

                    Log.d(TAG, "signInWithCredential:success")
                    function(true)

                } else {
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    function(false)
                }
            }
            .addOnFailureListener {}
            .addOnCanceledListener {}
            .addOnSuccessListener {}
    }

    override fun isUserLoggedIn(function: (userIsLoggedIn: Boolean) -> Unit) {

        // Reflects only Firebase's current user, not whether a Facebook token exists.
        if (mAuth.currentUser != null) {
            function(true)
        } else {
            function(false)
        }
    }

    override fun loginToFacebookWithRead(fragment: Fragment) {
        // Clears any existing Facebook session first, so the read-permission login starts fresh.
        LoginManager.getInstance().logOut()

        LoginManager.getInstance()
            .logInWithReadPermissions(fragment, listOf("email", "public_profile"))
    }

    override fun getUserIdAndAccessToken(function: (userId: String, token: String) -> Unit) {
        val accessToken = AccessToken.getCurrentAccessToken()
        val accessTokenSuccess: String?
        val userId: String?

        if (accessToken != null) {
            userId = accessToken.userId
            accessTokenSuccess = accessToken.token

            function(userId, accessTokenSuccess)
        } else {
            // With no current token the callback is never invoked; only this line is printed.
            println("Problem with facebook token")
        }
    }


    override fun loginToFacebookWithPublish(frag: Fragment, function: (isLoggedIn: Boolean) -> Unit) {
        LoginManager.getInstance()
            .logInWithPublishPermissions(frag, listOf("publish_actions"))
    }

    override fun logOut() {
        LoginManager.getInstance().logOut()
    }
}
