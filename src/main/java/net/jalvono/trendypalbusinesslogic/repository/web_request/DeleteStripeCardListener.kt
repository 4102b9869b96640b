/*
 * Turns the completion of a card-deletion call into a FirebaseResponse for the callback, with a
 * fixed error message on failure.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse

/**
 * Only a successful completion counts as success; a failure of any exception type or a
 * cancellation is reported as failed.
 */
internal class DeleteStripeCardListener(private val function: (FirebaseResponse) -> Unit) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val e = task.exception
        Crashlytics.logException(e)
        if (!task.isSuccessful || e is FirebaseFunctionsException) {
            function.invoke(FirebaseResponseFailed("Error while trying to delete card"))
        } else {
            // The try guards only the callback. An exception it throws is logged and swallowed,
            // and no failure is reported in its place.
            try {
                function.invoke(FirebaseResponseSuccess())
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }

        }
    }

}
