/*
 * Unwraps a finished callable-function task into the string map held in its response data, so it
 * can serve as a continuation on that task.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object UploadIdToStripeResultMapper: Continuation<HttpsCallableResult,  HashMap<String, String>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, String> {
        return task.result!!.data as HashMap<String, String>
    }
}
