// Stand-in for Cloud Functions (callable functions, not served here): sign-up checks, SMS codes (delivered as the
// SMS Retriever's SMS_RETRIEVED broadcast to this app) and user merges, answered from the Auth and Firestore stand-ins.
package com.google.firebase.functions

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctionsException.Code
import kotlinx.coroutines.tasks.await
import java.util.Random

private class SentCode(val code: String, val until: Long)

/** The last code sent per phone number (digits of country code + number); valid for ten minutes. */
private val sentCodes = HashMap<String, SentCode>()

internal val userHandlers = mapOf(
    "validateEmailAlreadyExists" to callable { input ->
        val email = input.str("email")
        fun refuse(param: String, message: String): Nothing =
            fail(Code.INVALID_ARGUMENT, message, hashMapOf("param" to param, "message" to message))
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) refuse("email", "The email address is badly formatted.")
        if (input.str("password").length < 6) refuse("password", "The password must be at least 6 characters long.")
        if (!FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).await().signInMethods.isNullOrEmpty())
            refuse("email", "The email address is already in use by another account.")
        hashMapOf("email" to email)
    },
    "sendUserValidationCodebySMS" to callable { input ->
        val phone = (input.str("countryPhoneCode") + input.str("phoneNumber")).filter { it.isDigit() }
        if (input.str("phoneNumber").count { it.isDigit() } < 4) fail(Code.INVALID_ARGUMENT, "Invalid phone number")
        val code = String.format("%04d", Random().nextInt(10000))
        sentCodes[phone] = SentCode(code, System.currentTimeMillis() + 10 * 60_000)
        val context = FirebaseApp.instance?.context ?: fail(Code.FAILED_PRECONDITION, "Firebase is not initialized")
        context.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Trendy Pal code is $code. ${input.str("hashCode")}"))
        hashMapOf("phoneNumber" to phone)
    },
    "validateSMSCode" to callable { input ->
        val phone = input.str("phoneNumber").filter { it.isDigit() }
        val sent = sentCodes[phone] ?: fail(Code.NOT_FOUND, "No code was sent to this number")
        if (System.currentTimeMillis() > sent.until) fail(Code.DEADLINE_EXCEEDED, "The code has expired")
        if (input.str("code") != sent.code) fail(Code.INVALID_ARGUMENT, "Wrong code")
        sentCodes.remove(phone)
        hashMapOf("phoneNumber" to phone)
    },
    "anonymousToExistingUser" to callable { input ->
        // The shops an anonymous user was referred to pass to the account they signed in to.
        val from = db.collection("userExpansion").document(input.str("anonymous_id")).collection("referredTo")
        val to = db.collection("userExpansion").document(input.str("existing_user_expansion_id")).collection("referredTo")
        var moved = 0
        for (referred in from.get().await().documents) {
            if (to.document(referred.id).get().await().exists()) continue
            to.document(referred.id).set(HashMap(referred.data ?: emptyMap())).await()
            moved++
        }
        hashMapOf("moved" to moved)
    },
    "getFacebookReferringFriend" to callable { fail(Code.UNAVAILABLE, "Facebook can't be reached here") }
)
