package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

/**
 * Maps the result of the referring friend cloud function call
 * to its data map
 */

object GetReferringFriendFunc: Continuation<HttpsCallableResult, HashMap<String, Any>> {
    override fun then(task: Task<HttpsCallableResult>): HashMap<String, Any> {

        // Unchecked cast; any non-map payload fails the chained task with that exception.
        return task.result!!.data as HashMap<String, Any>
    }
}
