package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormIsValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormNotValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse

/**
 * The listener that listens to when the server is done trying to create the connected stripe
 * account of the shop, and figuring out what's wrong with the form if there is something wrong
 * @param function the function to call with the response from the server, contains either
 * form not valid with the parameter and the reason or form is valid
 */

class FillStripeConnectedAccountListener(private val function: (FormServerResponse) -> Unit) : OnCompleteListener<HashMap<String, Any>> {
    /**
     * Each path ends by calling function with either FormIsValid on success or FormNotValid on
     * failure.
     */
    override fun onComplete(task: Task<HashMap<String, Any>>) {

        if (!task.isSuccessful) {

            val exception = task.exception
            // Logged before any branching, so failures that end in the generic message are
            // recorded too.
            Crashlytics.logException(exception)

            try {

                if (exception is FirebaseFunctionsException) {

                    val code = exception.code

                    // The error code is matched by its enum name, so these strings must spell the
                    // constant names exactly.
                    when(code.toString()) {

                        "INVALID_ARGUMENT" -> {

                            // Details must be a map holding "param"; a missing key or other shape
                            // throws and falls to the catch below.
                            val details = exception.details as HashMap<String, String>

                            val parameter = details["param"]!!

                            val reason = exception.localizedMessage.toString()

                            function(FormNotValid(parameter, reason))

                        }

                        else -> {

                            val reason = exception.localizedMessage.toString()

                            // Other codes carry no field name, so the parameter is left empty.
                            function(FormNotValid("", reason))

                        }
                    }


                } else {

                    function(FormNotValid("", "Error while submitting form please contact merchant@shop.example"))

                }

            } catch (e: Exception) {

                e.printStackTrace()

                function(FormNotValid("", "Error while submitting form please contact merchant@shop.example"))

            }

        } else {

            function(FormIsValid())

        }

    }
}
