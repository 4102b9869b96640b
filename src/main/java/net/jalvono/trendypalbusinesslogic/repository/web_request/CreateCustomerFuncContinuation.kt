/*
 * Converts a callable function result into its data map for the next chained step; a null or
 * non-HashMap payload makes the cast throw.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object CreateCustomerFuncContinuation : Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {
        return task.result!!.data as HashMap<String, Any>
    }
}
