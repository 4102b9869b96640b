package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormIsValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormNotValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse

internal class SendUserWithdrawDetailsCompleteListener(
        private val function: (formResult: FormServerResponse) -> Unit
) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        // A failure that is not a FirebaseFunctionsException reports FormNotValid with an empty field.
        if (!task.isSuccessful) {
            try {
                val e = task.exception
                Crashlytics.logException(e)
                if (e is FirebaseFunctionsException) {
                    // Function error code, will be INTERNAL if the failure
                    // was not handled properly in the function call.
                    @Suppress("UNUSED_VARIABLE") val code = e.code

                    // Arbitrary error details passed back from the function,
                    // usually a Map<String, Any>.
                    val inputName = e.details as HashMap<String, String>
                    // The details map must carry "param"; without it, or if details is null or not
                    // a map, the catch reports FormNotValid with an empty field.
                    val inputLocationInArray = inputName["param"]!!
                    val errorMesage = e.localizedMessage.toString()
                    function.invoke(FormNotValid(inputLocationInArray, errorMesage))
                } else {
                    function.invoke(FormNotValid("", e?.localizedMessage.toString()))
                }
            } catch (ex: Exception ) {
                // A null message becomes the text "null".
                val errorMesage = ex.localizedMessage.toString()
                function.invoke(FormNotValid("", errorMesage))
            }
        } else {
            function.invoke(FormIsValid())
        }
    }
}
