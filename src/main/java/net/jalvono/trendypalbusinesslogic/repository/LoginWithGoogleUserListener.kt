/*
 * Completion listener for a Google user's profile update. Whatever the task's outcome, it writes
 * the user expansion with the parent's customer callback, type, login callback and version.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

internal class LoginWithGoogleUserListener(private val parent: LoginWithGoogleUserPhotoUpdater, private val userImageUrl: String, private val user: FirebaseUser) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        parent.repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(
            parent.customerFunc,
            parent.type,
            parent.isLoginSuccessFunc,
            parent.version
        )
    }
}
