/*
 * Unwraps a callable function task into a map of string-keyed maps of strings, the result type the
 * relevant-shops listener takes.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object GetRelevantShopsFunc: Continuation<HttpsCallableResult, HashMap<String,HashMap<String, String>>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String,HashMap<String, String>> {
        return task.result!!.data as HashMap<String, HashMap<String, String>>
    }
}
