/*
 * Saves an uploaded photo path as the given user's profile picture, then calls the completion
 * callback.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.firebase.auth.FirebaseUser

class SaveUserPhotoLambda(
    private val user: FirebaseUser,
    private val repository: Repository,
    private val photoUrl: String,
    private val functionAfterComplete: () -> Unit,
) : ((String) -> Unit) {
    override fun invoke(path: String) {
        repository.let {
            it.databaseUserExpansionQueries.updateUserProfilePicture(
                uid = user.uid,
                path = path,
            )
            // Runs straight after the update call, with no result passed to it.
            functionAfterComplete()
        }
    }
}
