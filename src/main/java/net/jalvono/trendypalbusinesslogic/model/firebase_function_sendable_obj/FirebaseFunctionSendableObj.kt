/*
 * Implementers supply a function name and their data as a string-to-string map.
 */
package net.jalvono.trendypalbusinesslogic.model.firebase_function_sendable_obj

import java.util.HashMap

interface FirebaseFunctionSendableObj {
    fun functionName(): String
    fun toSendableMap(): HashMap<String,String>
}
