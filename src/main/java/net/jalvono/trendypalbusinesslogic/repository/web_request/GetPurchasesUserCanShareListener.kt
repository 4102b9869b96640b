package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.gson.GsonBuilder

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * The listener that listens to when the server is done trying to fetch the purchases the user
 * can share, then parses them and passes them down the road through a function
 * @param function the function to call with the response from the server, contains the
 * list of purchases the user can share
 */

class GetPurchasesUserCanShareListener(private val function: (ArrayList<Purchase>) -> Unit) : OnCompleteListener<ArrayList<HashMap<String, String>>>{

    /**
     * The result is a list of maps; every entry is one purchase keyed by its id.
     */
    override fun onComplete(task: Task<ArrayList<HashMap<String, String>>>) {
        val exception = task.exception
        Crashlytics.logException(exception)
        if (exception is FirebaseFunctionsException) {
            val code = exception.code
            val details = exception.details
        } else {

            try {

                val response = java.util.ArrayList<Purchase>()

                for (item in task.result!!) {

                    for (purchase in item) {

                        // Used for reading only, so fields matched by PurchaseExclusionStrategy
                        // are not read from the JSON.
                        val gson = GsonBuilder().addDeserializationExclusionStrategy(PurchaseExclusionStrategy()).create()

                        // toJsonTree follows the runtime type of the value, so nested maps are
                        // mapped onto Purchase fields.
                        val jsonElement = gson.toJsonTree(purchase.value)

                        val purchaseParce = gson.fromJson(jsonElement, Purchase::class.java)

                        // The map key sets the id, replacing any id read from the value.
                        purchaseParce.id = purchase.key

                        response.add(purchaseParce)

                    }

                }

                function(response)

            } catch (e: Exception) {

                // One bad entry drops the whole list; function is not called then.
                Crashlytics.logException(e)
                e.printStackTrace()

            }

        }
    }
}
