/*
 * Passes the whole HttpsCallableResult on as Any, not its data, so the next chained step receives
 * the wrapper object itself.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object EditMerchantFuncContinuation : Continuation<HttpsCallableResult, Any> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        return task.result as Any
    }
}
