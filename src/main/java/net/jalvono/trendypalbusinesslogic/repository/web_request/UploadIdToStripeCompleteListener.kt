package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

internal class UploadIdToStripeCompleteListener(
        private val functionShowMessageToUser: (message: String) -> Unit
) : OnCompleteListener<HashMap<String, String>> {
    override fun onComplete(task: Task<HashMap<String, String>>) {
        try {
            val e = task.exception
            Crashlytics.logException(e)
            // Functions errors show the exception message when present; other failures show
            // their message, or a description of the exception when it has none.
            if (e is FirebaseFunctionsException) {
                // Function error code, will be INTERNAL if the failure
                // was not handled properly in the function call.
                @Suppress("UNUSED_VARIABLE") val code = e.code

                // Arbitrary error details passed back from the function,
                // usually a Map<String, Any>.
                @Suppress("UNUSED_VARIABLE") val details = e.details
                if (e.message != null) {
                    functionShowMessageToUser.invoke(e.message.toString())
                }
            } else if (e != null) {
                functionShowMessageToUser.invoke(e.message ?: e.toString())
            } else if (task.result!!["message"] != null) {
                // Success shows a message only when the "message" key holds a non-null value.
                functionShowMessageToUser.invoke(task.result!!["message"].toString())
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }
}
