package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse

/**
 * Any completion without a FirebaseFunctionsException counts as success, even a failure with
 * another exception type.
 */
internal class DeleteStripeCardListener(private val function: (FirebaseResponse) -> Unit) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val e = task.exception
        Crashlytics.logException(e)
        if (e is FirebaseFunctionsException) {
            function.invoke(FirebaseResponseFailed("Error while trying to delete card"))
        } else {
            try {
                // The try guards only the callback. A throw from it is logged, and no failure
                // status is sent.
                function.invoke(FirebaseResponseSuccess())
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }

        }
    }

}
