/*
 * Continuation that casts callable result data to a list of string-to-string maps.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

internal object ShareAndEarnContinuation : Continuation<HttpsCallableResult, ArrayList<HashMap<String, String>>> {
    override fun then(it: Task<HttpsCallableResult>): ArrayList<HashMap<String, String>> {
        // Because of erasure, only the outer list type is checked here, not its element maps or
        // their values.
        val data = it.result!!.data as java.util.ArrayList<java.util.HashMap<String, String>>
        return data
    }
}
