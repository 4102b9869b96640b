package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse

/**
 * Reports the outcome of the make-card-default call to the callback as either
 * FirebaseResponseFailed or FirebaseResponseSuccess.
 */
class MakeCardDefaultCompleteListener(private val function: (firebaseResponse: FirebaseResponse) -> Unit) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val e = task.exception
        Crashlytics.logException(e)
        // A failure of any exception type, or a cancellation, takes a failed branch.
        if (e is FirebaseFunctionsException) {
            // Function error code, will be INTERNAL if the failure
            // was not handled properly in the function call.
            @Suppress("UNUSED_VARIABLE") val code = e.code

            // Arbitrary error details passed back from the function,
            // usually a Map<String, Any>.
            @Suppress("UNUSED_VARIABLE") val details = e.details
            function(FirebaseResponseFailed("Error while trying to change default card"))
        } else if (!task.isSuccessful) {
            function(FirebaseResponseFailed("Error while trying to change default card"))
        } else {
            // A throw inside the callback is logged here rather than propagated.
            try {
                function(FirebaseResponseSuccess())
            }catch (exception: Exception){
                Crashlytics.logException(exception)
                exception.printStackTrace()
            }
        }
    }
}
