/*
 * Continuation that casts a callable function's result data to a string-keyed map.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object SendUserWithdrawDetailsContinuation : Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {
        // A failed call, or data that is null or not a map, throws here and fails the continued
        // task.
        val data = task.result!!.data as HashMap<String, Any>
        return data
    }
}
