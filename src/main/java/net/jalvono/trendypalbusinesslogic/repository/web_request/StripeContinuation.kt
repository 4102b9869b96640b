/*
 * Continuation that forwards only a callable function's result data, typed as Any.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object StripeContinuation : Continuation<HttpsCallableResult, Any> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        // A failed call or null data throws here.
        return task.result!!.data as Any
    }
}
