/*
 * Reduces a phone-number verification task to a WebResponseBoolean for the given callback. After
 * the exception is logged, any task exception gives failure and a clean completion gives success.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponceFail
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponceSeccess
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseBoolean

class VerifyPhoneNumberListener(private val function: (WebResponseBoolean) -> Unit): OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val error = task.exception
        Crashlytics.logException(error)
        // A functions error reports failure. A task failing with any other exception also
        // reports failure.
        if (error != null) {
            function(WebResponceFail())
        } else {
            try {
                // If the success handler throws, the callback runs again with failure, so it can
                // be invoked twice for one task.
                function(WebResponceSeccess())
            }catch (ex: Exception) {
                ex.printStackTrace()
                function(WebResponceFail())
            }
        }
    }
}
