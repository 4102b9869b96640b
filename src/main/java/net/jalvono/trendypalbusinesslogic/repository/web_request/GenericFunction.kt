/*
 * Unwraps a callable function task into whatever untyped data the server returned, leaving callers
 * to cast or inspect it.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

object GenericFunction: Continuation<HttpsCallableResult, Any> {
    override fun then(task: Task<HttpsCallableResult>): Any {

        return task.result!!.data as Any
    }
}
