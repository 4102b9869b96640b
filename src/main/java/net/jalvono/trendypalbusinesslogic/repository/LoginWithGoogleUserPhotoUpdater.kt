/*
 * Sets the signed-in Firebase user's photo URI from an image URL and attaches
 * LoginWithGoogleUserListener to the resulting task. The listener receives this object, the URL
 * and the user, so the constructor values are reachable from it.
 */
package net.jalvono.trendypalbusinesslogic.repository

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.UserProfileChangeRequest

class LoginWithGoogleUserPhotoUpdater(
    val repository: Repository,
    val customerFunc: (Boolean) -> Unit,
    val type: String,
    val isLoginSuccessFunc: (Boolean) -> Unit,
    val version: String,
) : ((String) -> Task<Void>?) {
    override fun invoke(userImageUrl: String): Task<Void>? {
        with(repository) {
            // Returns the update task only when a user is signed in; otherwise no update starts
            // and the caller gets null.
            mAuth.currentUser?.let { user ->
                return user.updateProfile(
                    UserProfileChangeRequest.Builder()
                        .setPhotoUri(Uri.parse(userImageUrl))
                        .build()
                )
                    .addOnCompleteListener(
                        LoginWithGoogleUserListener(
                            this@LoginWithGoogleUserPhotoUpdater,
                            userImageUrl,
                            user,
                        ),
                    )
            }
            return null
        }
    }
}
