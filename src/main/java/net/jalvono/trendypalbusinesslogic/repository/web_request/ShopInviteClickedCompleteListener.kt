package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

internal class ShopInviteClickedCompleteListener(
        private val function: (message: String) -> Unit
) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val e = task.exception
        Crashlytics.logException(e)
        // On a Functions failure the error is only logged and the callback never fires.
        if (e is FirebaseFunctionsException) {
            // Function error code, will be INTERNAL if the failure
            // was not handled properly in the function call.
            @Suppress("UNUSED_VARIABLE") val code = e.code

            // Arbitrary error details passed back from the function,
            // usually a Map<String, Any>.
            @Suppress("UNUSED_VARIABLE") val details = e.details
        } else {
            try {
                // A missing key yields the string "null"; a failure of another type makes
                // task.result throw into the catch.
                val message = task.result!!["message"].toString()
                function.invoke(message)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }
    }
}
