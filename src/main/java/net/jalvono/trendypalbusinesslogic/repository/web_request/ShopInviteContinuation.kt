/*
 * Continuation that hands on a callable function's result data as a string-keyed map.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object ShopInviteContinuation : Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(it: Task<HttpsCallableResult>): HashMap<String, Any> {
        // When the call failed or data is not a map, this throws and the continued task fails.
        val data = it.result!!.data as java.util.HashMap<String, Any>
        return data
    }

}
