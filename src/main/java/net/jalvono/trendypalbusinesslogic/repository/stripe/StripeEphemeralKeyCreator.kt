/*
 * Supplies Stripe ephemeral keys to the payment SDK by calling a Firebase callable function with
 * the API version and the customer's Stripe id. createEphemeralKey calls getToken, and on
 * completion passes either the key's JSON text or an error message to both the SDK's update
 * listener and the ProgressListener given at construction. The two-argument constructor must be
 * used first, because both methods read lateinit fields.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import org.json.JSONObject

class StripeEphemeralKeyCreator: EphemeralKeyProvider {
    private val functions = FirebaseFunctions.getInstance()!!
    private lateinit var customerId: String
    private lateinit var progressListener: ProgressListener
    /**
     * This constructor leaves customerId and progressListener unset, so calling getToken or
     * createEphemeralKey on such an instance throws UninitializedPropertyAccessException.
     */
    constructor() {}

    constructor(customerId: String, progressListener: ProgressListener) {
        this.customerId = customerId
        this.progressListener = progressListener
    }

    interface ProgressListener {
        fun onStringResponse(string: String)
    }


    /**
     * Sends api_version and stripe_id to the function and returns its reply as a string map. A
     * failed call or a non-map reply surfaces as a failed Task.
     */
    fun getToken(apiVersion: String): Task<HashMap<String, String>>  {
        val data: MutableMap<String, String> = HashMap()
        data["api_version"] = apiVersion
        data["stripe_id"] = customerId

        return functions.getHttpsCallable("getStripeEphemeralKey")
                        .call(data)
                        .continueWith(Continuation<HttpsCallableResult, HashMap<String, String>> { task ->
                            @Suppress("UNCHECKED_CAST")
                            task.result!!.data as HashMap<String, String>
                        })
    }

    override fun createEphemeralKey(apiVersion: String, ephemeralKeyUpdateListener: EphemeralKeyUpdateListener) {
        getToken(apiVersion).addOnCompleteListener(
            object: OnCompleteListener<HashMap<String, String>> {
                override fun onComplete(task: Task<HashMap<String, String>>) {
                    // On failure both listeners hear of it; progressListener gets the "Error: "
                    // prefix that its callers test for.
                    if(!task.isSuccessful) {
                        val e = task.exception
                        // For a function error, the message is its code followed by its details,
                        // for example INTERNAL with a trailing space when details is null. For any
                        // other error it is the exception's own message, which may be null.
                        val message = if (e is FirebaseFunctionsException) "${e.code} ${e.details ?: ""}" else e?.message
                        ephemeralKeyUpdateListener.onKeyUpdateFailure(0, message ?: "")
                        progressListener.onStringResponse("Error: $message")
                    } else {
                        // The payment SDK reads the key as the JSON text of the key object.
                        val ephemeralKey = JSONObject(task.result).toString()
                        ephemeralKeyUpdateListener.onKeyUpdate(ephemeralKey)
                        progressListener.onStringResponse(ephemeralKey)

                    }
                }
            }
        )
    }
}
