/*
 * Bundles a phone number and SMS code for a Firebase function call: toSendableMap sends them as
 * strings keyed phoneNumber and code, and functionName names validateSMSCode.
 */
package net.jalvono.trendypalbusinesslogic.model.sms_params

import net.jalvono.trendypalbusinesslogic.model.firebase_function_sendable_obj.FirebaseFunctionSendableObj

class SmsParams(
    var smsCode: String = "",
    val phoneNumber: String = ""
) : FirebaseFunctionSendableObj {
    override fun toSendableMap(): HashMap<String, String> {
        return hashMapOf<String, String>(
            "phoneNumber" to phoneNumber,
            "code" to smsCode
        )
    }

    override fun functionName(): String = "validateSMSCode"

}
