/*
 * Turns the completion of an email-and-password validation call into a single
 * ValidateEmailPasswordSingup outcome for the supplied callback. Each completion is first passed
 * to Crashlytics, and then the task's exception decides which outcome is built.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordNotValid
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordSingup
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordValid

class ValidateEmailPasswordUserListener(private val function: ((ValidateEmailPasswordSingup) -> Unit)): OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        val error = task.exception
        Crashlytics.logException(error)
        // Any exception yields NotValid; a FirebaseFunctionsException also carries details.
        // Only success reports Valid.
        if (error is FirebaseFunctionsException) {
            try {
                // A null or non-HashMap details value throws here and lands in the catch, which
                // reports a NotValid with no fields.
                val details = error.details as HashMap<*, *>
                // A missing "param" key gives the text "null", because toString is called on the
                // null lookup.
                val param = details.get("param").toString()
                val message = error.message.toString()
                function(ValidateEmailPasswordNotValid(param, message))
            }catch (ex: Exception) {
                ex.printStackTrace()
                function(ValidateEmailPasswordNotValid())
            }
        } else if (error != null) {
            function(ValidateEmailPasswordNotValid())
        } else {
            // If the callback throws while handling Valid, it is called a second time with
            // NotValid, so a handler must tolerate both calls.
            try {
                function(ValidateEmailPasswordValid())
            }catch (ex: Exception) {
                function(ValidateEmailPasswordNotValid())
                ex.printStackTrace()
            }
        }
    }
}
