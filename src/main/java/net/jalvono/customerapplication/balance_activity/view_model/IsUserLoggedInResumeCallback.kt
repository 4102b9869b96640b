/*
 * Bridges a Boolean callback to a coroutine, resuming the held continuation with the login flag
 * exactly as it was received.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class IsUserLoggedInResumeCallback(private val continuation: Continuation<Boolean>): (Boolean) -> Unit {

    override fun invoke(isUserLoggedIn: Boolean) {
        continuation.resume(isUserLoggedIn)
    }
}
