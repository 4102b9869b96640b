/*
 * Continuation that exposes a callable function's result data as a string-keyed map.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object ReferralClickedContinuation : Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(it: Task<HttpsCallableResult>): HashMap<String, Any> {
        // A failed call or data that is not a map throws here, which fails the continued task.
        val data = it.result!!.data as java.util.HashMap<String, Any>
        return data
    }
}
