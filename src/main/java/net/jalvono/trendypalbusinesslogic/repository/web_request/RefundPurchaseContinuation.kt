/*
 * Continuation that passes on the callable's whole HttpsCallableResult as Any, not just its data.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object RefundPurchaseContinuation : Continuation<HttpsCallableResult, Any> {
    override fun then(task: Task<HttpsCallableResult>): Any {
        // Reading result throws when the call failed, which fails the continued task.
        return task.result as Any
    }
}
