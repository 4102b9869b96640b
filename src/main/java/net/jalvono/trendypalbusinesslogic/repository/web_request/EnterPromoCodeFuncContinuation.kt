/*
 * Hands the data of a callable function result to the next chained step as a HashMap; null or
 * non-map data makes the cast throw.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object EnterPromoCodeFuncContinuation : Continuation<HttpsCallableResult,HashMap<String, Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {
        return task.result!!.data as HashMap<String, Any>
    }
}
