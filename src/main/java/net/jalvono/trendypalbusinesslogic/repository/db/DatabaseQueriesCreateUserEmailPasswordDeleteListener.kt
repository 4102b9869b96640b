/*
 * Once a Void task completes, whether it succeeded or failed, calls createUserEmailPassword again
 * with the email, password and callback stored in the outer listener.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class DatabaseQueriesCreateUserEmailPasswordDeleteListener(
    private val outer: DatabaseQueriesCreateUserEmailPasswordListener
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        outer.queries.createUserEmailPassword(outer.userEmail, outer.password, outer.isUserLoggedIn)
    }
}
