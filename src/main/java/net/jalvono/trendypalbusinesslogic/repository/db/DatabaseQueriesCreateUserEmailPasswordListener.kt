package net.jalvono.trendypalbusinesslogic.repository.db

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

/**
 * This holds the email and password so that the delete listener can retry with the same values.
 */
internal class DatabaseQueriesCreateUserEmailPasswordListener(
    val queries: DatabaseQueries,
    val isUserLoggedIn: (Boolean) -> Unit,
    val userEmail: String, val password: String
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // isUserLoggedIn is only ever called with true; a failed creation leads to delete and
        // retry instead.
        if (task.isSuccessful) {
            Log.d(queries.getTAG(), "createUserWithEmail : success")
            val user = FirebaseAuth.getInstance().currentUser
            isUserLoggedIn(true)

        } else {
            // delete the current user, then try to create it again
            val currentUser = FirebaseAuth.getInstance().currentUser
            // A signed-in user is required here, because the !! operator throws when currentUser
            // is null.
            currentUser!!.delete().addOnCompleteListener(
                DatabaseQueriesCreateUserEmailPasswordDeleteListener(this)
            )
        }
    }
}
