// Stand-in for Cloud Functions (callable functions, not served here): runs the handler of its name on the main
// thread (handlers await the Firestore stand-in's tasks without blocking); unknown names fail with NOT_FOUND.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val handler = callables[name]
                    ?: throw FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null)
                source.setResult(HttpsCallableResult(handler(data as? Map<*, *> ?: emptyMap<String, Any>())))
            } catch (e: FirebaseFunctionsException) {
                source.setException(e)
            } catch (e: Exception) {
                source.setException(FirebaseFunctionsException(e.toString(), FirebaseFunctionsException.Code.INTERNAL, null))
            }
        }
        return source.task
    }
}
