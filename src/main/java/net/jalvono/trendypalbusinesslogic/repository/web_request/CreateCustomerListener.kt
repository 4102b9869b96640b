/*
 * Passes the "stripeId" string from a successful callable function reply to the callback. Failures
 * are logged to Crashlytics and reach no callback.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

internal class CreateCustomerListener(private val stripeEphemeralKey: (String) -> Unit) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        if (!task.isSuccessful) {
            val e = task.exception
            Crashlytics.logException(e)
            if (e is FirebaseFunctionsException) {
                val code = e.code
                val details = e.details
            }
        } else {
            try {
                // Any exception here, including one thrown by the callback, is logged and
                // swallowed. A missing key passes the string "null" rather than throwing.
                stripeEphemeralKey.invoke(task.result!!["stripeId"].toString())
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }

        }
    }

}
