/*
 * Logs the exception of a completed callable function task to Crashlytics and invokes no callback,
 * so a caller learns nothing of the outcome through it.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

internal object AnonymousToExistingUserListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val e = task.exception
        Crashlytics.logException(e)
        if (e is FirebaseFunctionsException) {
            val code = e.code
            val details = e.details
        }
    }

}
