/*
 * Asks a Firebase callable function named createCharge to charge a customer for a purchase.
 * addChargeCustomer builds the request map and returns a Task whose result is the function's reply
 * cast to a string map. chargeCustomer starts that call and attaches a completion listener that
 * reads either the error or the result.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult

class ChargeCustomer {
    private val functions = FirebaseFunctions.getInstance()!!
    fun chargeCustomer(purchaseId: String, customerId: String) {
        addChargeCustomer(purchaseId = purchaseId, customerId =customerId). also {
            it.addOnCompleteListener(object: OnCompleteListener<HashMap<String, String>>{
                override fun onComplete(task: Task<HashMap<String, String>>) {
                    if(!task.isSuccessful) {
                        val e = task.exception
                        if( e is FirebaseFunctionsException) {
                            val ffe = e
                        }
                    } else {

                        val chargeId = task.result

                    }
                }
            })
        }
    }

    fun addChargeCustomer(purchaseId: String, customerId: String): Task<HashMap<String, String>> {
        val data: MutableMap<String, String> = HashMap()
        data["purchase_id"] = purchaseId
        data["customer_id"] = customerId

        // If the call failed, task.result rethrows inside the continuation, so the returned Task
        // fails with that error. A reply that is not a map makes the Task fail with a cast
        // exception.
        return functions.getHttpsCallable("createCharge")
            .call(data)
            .continueWith(Continuation<HttpsCallableResult, HashMap<String, String>> { task ->
                @Suppress("UNCHECKED_CAST")
                task.result!!.data as HashMap<String, String>
            })
    }
}
