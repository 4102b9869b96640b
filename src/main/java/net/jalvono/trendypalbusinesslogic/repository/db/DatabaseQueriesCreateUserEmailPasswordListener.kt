package net.jalvono.trendypalbusinesslogic.repository.db

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

/**
 * This holds the email and password used for account creation.
 */
internal class DatabaseQueriesCreateUserEmailPasswordListener(
    val queries: DatabaseQueries,
    val isUserLoggedIn: (Boolean) -> Unit,
    val userEmail: String, val password: String
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // isUserLoggedIn is called with true on success and with false when creation fails.
        if (task.isSuccessful) {
            Log.d(queries.getTAG(), "createUserWithEmail : success")
            val user = FirebaseAuth.getInstance().currentUser
            isUserLoggedIn(true)

        } else {
            // report the failed creation to the caller
            Log.w(queries.getTAG(), "createUserWithEmail : failure", task.exception)
            isUserLoggedIn(false)
        }
    }
}
