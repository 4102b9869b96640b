package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

/**
 * Maps the result of the stripe connected account cloud function call
 * to its data map
 */

object FillStripeConnectedAccountFunc: Continuation<HttpsCallableResult, HashMap<String, Any>> {
    /**
     * The cast is unchecked; a non-map payload throws here and the chained task fails with that
     * exception.
     */
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {
        return task.result!!.data as HashMap<String, Any>
    }
}
