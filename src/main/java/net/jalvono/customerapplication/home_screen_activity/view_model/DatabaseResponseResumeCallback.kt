/*
 * Lets a suspending caller await a callback-based repository query by resuming the wrapped
 * continuation with the DatabaseResponse passed in; a second invocation would fail.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse

internal class DatabaseResponseResumeCallback(
    private val continuation: Continuation<DatabaseResponse>
) : (DatabaseResponse) -> Unit {
    override fun invoke(databaseResponse: DatabaseResponse) {
        continuation.resume(databaseResponse)
    }
}
