// Stand-in for Cloud Functions (callable functions, not served here): the handlers by function name, and what they share.
package com.google.firebase.functions

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctionsException.Code
import kotlinx.coroutines.tasks.await
import java.util.Date

internal typealias Callable = suspend (Map<*, *>) -> Any?

internal val callables: Map<String, Callable> = codeHandlers + userHandlers + billingHandlers

internal val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

internal fun Map<*, *>.str(key: String) = this[key]?.toString()?.trim() ?: ""

internal fun fail(code: Code, message: String, details: Any? = null): Nothing =
    throw FirebaseFunctionsException(message, code, details)

/** The document, or NOT_FOUND naming what was looked for. */
internal suspend fun document(collection: String, id: String): DocumentSnapshot {
    val snapshot = if (id.isEmpty()) null else db.collection(collection).document(id).get().await()
    return if (snapshot != null && snapshot.exists()) snapshot else fail(Code.NOT_FOUND, "No $collection/$id")
}

internal fun DocumentSnapshot.number(field: String) = (get(field) as? Number)?.toDouble()

internal fun DocumentSnapshot.text(field: String) = get(field)?.toString() ?: ""

/** A field of a map field, e.g. customer.stripeId. */
internal fun DocumentSnapshot.inner(map: String, field: String) = (get(map) as? Map<*, *>)?.get(field)

internal fun callable(block: Callable) = block

internal fun millis(value: Any?) = (value as? Date)?.time ?: (value as? Number)?.toLong()
