package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

/**
 * The listener that listens to when the server is done trying to fetch the cashback percent,
 * then passed it down the road through a function
 * @param responseInFunction the function to call with the response from the server, contains the
 * percentage of cashback as well as times customer bought in the shop
 */

class GetCashBackPercentageListener(private val responseInFunction: (Int, Int, Boolean) -> Unit) : OnCompleteListener<HashMap<String, Any>>{

    override fun onComplete(task: Task<HashMap<String, Any>>) {
        val exception = task.exception
        Crashlytics.logException(exception)
        if (exception is FirebaseFunctionsException) {
            val code = exception.code
            val details = exception.details
            responseInFunction(10, 1, false)
        } else {

            try {

                // Both counts must arrive boxed as Int; a Long or Double fails the cast and
                // triggers the defaults below.
                val cashbackPercent = task.result!!["cashback"] as Int
                val timesCustomerBoughtInShop = task.result!!["timesCustomerBoughtInShop"] as Int
                // True whenever the key is present, whatever its value, even null.
                val via = task.result!!.containsKey("via")


                responseInFunction(cashbackPercent, timesCustomerBoughtInShop, via)

            } catch (e: Exception) {

                // Defaults for a missing or mistyped payload: 10 percent, 1 purchase, no via.
                responseInFunction(10, 1, false)

                Crashlytics.logException(e)
                e.printStackTrace()

            }

        }
    }
}
