/*
 * Turns a one-argument callback into a coroutine resume: invoking the instance hands the received
 * DatabaseResponse to the held continuation, which then continues with it.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse

internal class DatabaseResponseUserExpansionResumeCallback(private val continuation: Continuation<DatabaseResponse>): (DatabaseResponse) -> Unit {

    override fun invoke(dbResponseUserExpansion: DatabaseResponse) {
        continuation.resume(dbResponseUserExpansion)
    }
}
