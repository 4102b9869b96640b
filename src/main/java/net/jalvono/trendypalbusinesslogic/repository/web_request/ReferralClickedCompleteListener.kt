package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkFail
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkSuccess
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkClickResponse

internal class ReferralClickedCompleteListener(
        private val function: (deepLinkResult: DeepLinkClickResponse) -> Unit
) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val e = task.exception
        // UNIMPLEMENTED and DATA_LOSS get specific messages; any other code is logged and the
        // callback gets a generic failure.
        if (e is FirebaseFunctionsException) {
            // Function error code, will be INTERNAL if the failure
            // was not handled properly in the function call.
            val code = e.code

            // Arbitrary error details passed back from the function,
            // usually a Map<String, Any>.
            @Suppress("UNUSED_VARIABLE") val details = e.details
            when (code) {
                FirebaseFunctionsException.Code.UNIMPLEMENTED -> function.invoke(DeepLinkFail("Oops! This code is only for 1st time customers and you're already a loyal shopper here."))
                FirebaseFunctionsException.Code.DATA_LOSS -> function.invoke(DeepLinkFail("Oops! This code is only valid for friends & followers you refer. You will get a reward on their first purchase with this code."))
                else -> {
                    Crashlytics.logException(e)
                    function.invoke(DeepLinkFail("Oops! Something went wrong. Please try again."))
                }
            }
        }else {
            // Also reached when the task failed with a non-Functions exception; reading
            // task.result then throws into the fallback.
            try {
                // The value may arrive as 15 or "15", both giving 15; 15.5 fails toInt and falls
                // back.
                val cashback = task.result!!["cashback"]!!.toString().toInt()
                function.invoke(DeepLinkSuccess(cashback))
            }catch (e: Exception) {
               // if something goes wrong, still give a cashback of 10
                function.invoke(DeepLinkSuccess(10))
            }
        }
    }
}
