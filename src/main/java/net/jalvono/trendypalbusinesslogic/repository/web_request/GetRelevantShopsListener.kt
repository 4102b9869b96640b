/*
 * Takes a finished task whose result is a map of string maps and logs any exception to
 * Crashlytics. When the exception is not a functions error, it hands that nested map unchanged to
 * the supplied function.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

class GetRelevantShopsListener(private val function: (HashMap<String, HashMap<String, String>>) -> Unit) : OnCompleteListener<HashMap<String, HashMap<String, String>>>{

    override fun onComplete(task: Task<HashMap<String, HashMap<String, String>>>) {
        val exception = task.exception
        Crashlytics.logException(exception)
        if (exception is FirebaseFunctionsException) {
            val code = exception.code
            val details = exception.details
        } else {

            try {

                // Reading the result of a task that failed with another exception throws. That is
                // caught and logged, and the function is not called.
                val response = task.result!!

                function(response)

            } catch (e: Exception) {

                Crashlytics.logException(e)
                e.printStackTrace()

            }

        }
    }
}
