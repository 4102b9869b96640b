package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException

internal class PutReferringFriendCompleteListener(
        private val updateRefferingFriend: (referringFriendId: String) -> Unit,
        private val putPostReachInFunc: (postReach: Int) -> Unit
) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(it: Task<HashMap<String, Any>>) {
        // On failure the error is only logged; neither callback is invoked.
        if (!it.isSuccessful) {
            val e = it.exception
            Crashlytics.logException(e)
            if (e is FirebaseFunctionsException) {
                // Function error code, will be INTERNAL if the failure
                // was not handled properly in the function call.
                @Suppress("UNUSED_VARIABLE") val code = e.code

                // Arbitrary error details passed back from the function,
                // usually a Map<String, Any>.
                @Suppress("UNUSED_VARIABLE") val details = e.details
            }
        } else {
            try {
                // A missing key gives the string "null", which is still passed on.
                val referringFriendId = it.result!!["referringFriendId"].toString()
                updateRefferingFriend.invoke(referringFriendId)
                // The friend id was already delivered, so a missing or non-integer postReach (e.g.
                // 12.5) skips only putPostReachInFunc.
                val postReach = it.result!!["postReach"]!!.toString().toInt()
                putPostReachInFunc.invoke(postReach)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }
    }
}
