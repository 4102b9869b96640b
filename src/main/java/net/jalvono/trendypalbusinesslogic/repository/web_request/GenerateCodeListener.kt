/*
 * Receives a finished code-generation task and logs any exception to Crashlytics. When the
 * exception is not a functions error, it reads the "code" entry and passes it to the supplied
 * function as text.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

class GenerateCodeListener(private val function: (String) -> Unit) : OnCompleteListener<HashMap<String, Any>>{

    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val exception = task.exception
        Crashlytics.logException(exception)
        if (exception is FirebaseFunctionsException) {
            val code = exception.code
            val details = exception.details
        } else {

            try {

                // A missing "code" key gives the text "null" from toString. A null result, or a
                // failed task, throws here and is caught below without calling the function.
                val response = task.result!!["code"].toString()


                function(response)

            } catch (e: Exception) {

                Crashlytics.logException(e)
                e.printStackTrace()

            }

        }
    }

}
