/*
 * Turns a finished callable function task into the key-value map the server returned, so a
 * following listener can read fields from it.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object GenerateCodeFunc: Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {

        return task.result!!.data as HashMap<String, Any>
    }
}
