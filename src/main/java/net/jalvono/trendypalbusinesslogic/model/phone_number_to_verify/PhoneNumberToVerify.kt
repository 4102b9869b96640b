/*
 * Holds a phone number with its country prefix and short name, and turns them into a string map
 * for the function named by functionName. The map and the name are meant to be sent together.
 */
package net.jalvono.trendypalbusinesslogic.model.phone_number_to_verify

import net.jalvono.trendypalbusinesslogic.model.firebase_function_sendable_obj.FirebaseFunctionSendableObj

class PhoneNumberToVerify(

    var countryPrefix:String = "",
    var countryShortName:String = "",
    var phoneNumberToVerify:String = "",
    var hashCode:String = "1"

):FirebaseFunctionSendableObj{
    override fun toSendableMap(): HashMap<String, String> {
        // The map keys are the names sent, not the property names. hashCode goes out as "1" unless
        // the caller sets it.
        return hashMapOf(
            "countryPhoneCode" to countryPrefix,
            "countryRegionCode" to countryShortName,
            "phoneNumber" to phoneNumberToVerify ,
            "hashCode" to hashCode
        )
    }

    override fun functionName(): String {
        return "sendUserValidationCodebySMS"
    }
}
