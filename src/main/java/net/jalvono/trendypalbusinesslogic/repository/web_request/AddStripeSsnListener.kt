/*
 * Reports whether an SSN submission was accepted, turning the completion of a callable function
 * into a FormServerResponse for the callback.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormIsValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormNotValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse

internal class AddStripeSsnListener(val function: (FormServerResponse) -> Unit) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val e = task.exception
            Crashlytics.logException(e)
            if (e is FirebaseFunctionsException) {
                function.invoke(FormNotValid("", "Valid SSN is required to continue"))
            } else {
                // A successful task has no exception, so this branch is the one taken on success,
                // and the reply body is never read.
                function.invoke(FormIsValid())
            }
        } else {
            // Any failure, whatever its cause, reports FormNotValid with an empty first argument
            // and the fixed SSN message.
            function.invoke(FormNotValid("", "Valid SSN is required to continue"))
        }

    }
}
