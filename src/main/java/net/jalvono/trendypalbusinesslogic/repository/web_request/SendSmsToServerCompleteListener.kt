package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeExpired
import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeFail
import net.jalvono.trendypalbusinesslogic.model.web_response.SmsCodeSuccess
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseSmsCode

class SendSmsToServerCompleteListener(
        private val function: (smsCodeResult: WebResponseSmsCode) -> Unit
) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val e = task.exception
        Crashlytics.logException(e)
        // Any other exception type reports failure; no exception reports success.
        if (e is FirebaseFunctionsException) {
            // Function error code, will be INTERNAL if the failure
            // was not handled properly in the function call.
            val code = e.code

            // On DEADLINE_EXCEEDED the callback gets SmsCodeExpired;
            // every other code gets only SmsCodeFail.
            if (code == FirebaseFunctionsException.Code.DEADLINE_EXCEEDED) {
                function.invoke(SmsCodeExpired())
            } else {
                function.invoke(SmsCodeFail())
            }
        }
        else if (e != null) {
            function.invoke(SmsCodeFail())
        }
        else {
            try {
            function.invoke(SmsCodeSuccess())
            } catch (exception: Exception) {
                exception.printStackTrace()
                function.invoke(SmsCodeSuccess())
            }
        }
    }
}
