/*
 * Completion listener for the customer photo update. Whatever the task's outcome, it writes the
 * user expansion with CustomerFunc as callback, plus the login handler's type, login callback and
 * version.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

internal class UserProfileUpdateListener (private val parent : CreateUpdateUserExpansionFunc,private val user : FirebaseUser,private val customerFunc : (Boolean) ->Unit) : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {
        parent.parent.parent.repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(customerFunc
                ,parent.parent.parent.type,parent.parent.parent.isLoginSuccessFunc,parent.parent.parent.version)
    }
}
