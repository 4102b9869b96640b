/*
 * Maps the outcome of a withdrawal task to a UserMessage for the callback. Failure gives a fixed
 * negative message, and success gives a positive message built from the server's "message" entry.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.user_message.NegativeUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.PositiveUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.UserMessage

class WithdrawMoneyListener(private val function: ((UserMessage) -> Unit)): OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        if (!task.isSuccessful) {
            // The callback runs before the exception is logged, so if it throws, the Crashlytics
            // call below is skipped.
            function(NegativeUserMessage("Failed to send funds to your bank account. please contact support@shop.example"))
            val e = task.exception
            Crashlytics.logException(e)
            if (e is FirebaseFunctionsException) {
                val code = e.code
                val details = e.details
            }
        } else {
            function(
                PositiveUserMessage(
                    task.result!!["message"].toString())
            )
        }
    }
}
