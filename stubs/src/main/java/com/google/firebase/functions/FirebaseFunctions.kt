// Stand-in for Cloud Functions (callable functions, not served here): each name runs a handler of this package.
package com.google.firebase.functions

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance() = instance

        /** For tests only: createCharge approves purchases instead of declining them. */
        @JvmStatic
        var approveCharges = false

        /** What the billing handlers were asked, in order: function name and input. */
        @JvmStatic
        val billingRequests = ArrayList<Pair<String, Map<*, *>>>()
    }
}
