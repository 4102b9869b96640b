/*
 * Extracts the data of a callable function result as a HashMap for the next chained step; data
 * that is null or not a map fails the cast.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object CalculateCashBackFuncContinuation : Continuation<HttpsCallableResult, HashMap<String,Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String,Any> {
        return task.result!!.data as HashMap<String, Any>
    }
}
