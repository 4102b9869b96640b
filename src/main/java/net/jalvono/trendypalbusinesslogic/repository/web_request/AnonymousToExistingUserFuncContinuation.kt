/*
 * Unwraps a callable function result into its raw data typed as Any, so the next step gets the
 * payload rather than the wrapper.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object AnonymousToExistingUserFuncContinuation : Continuation<HttpsCallableResult, Any> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        return task.result!!.data as Any
    }
}
