// Stand-in for Algolia search (search service, not reachable here): an index searches the Firestore collection of
// its name; a hit is a document whose shopName or shopType contains the query text (ignoring case).
package com.algolia.search.saas

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AlgoliaException(message: String?) : Exception(message)

class Query(val query: String?)

fun interface CompletionHandler {
    fun requestCompleted(content: JSONObject?, error: AlgoliaException?)
}

class Client(applicationID: String, apiKey: String) {
    fun getIndex(indexName: String) = Index(indexName)
}

class Index internal constructor(private val name: String) {
    /** Answers {"hits": [the document's fields and "objectID": its id, ...], "nbHits": n, "query": text}. */
    fun searchAsync(query: Query, completionHandler: CompletionHandler) {
        val text = query.query.orEmpty().trim()
        FirebaseFirestore.getInstance().collection(name).get().addOnSuccessListener { snapshot ->
            val hits = snapshot.documents.map { it.id to it.data.orEmpty() }.filter { (_, data) ->
                (listOf(data["shopName"]) + (data["shopType"] as? List<*>).orEmpty()).any { it is String && it.contains(text, true) }
            }.map { (id, data) -> (json(data) as JSONObject).put("objectID", id) }
            completionHandler.requestCompleted(JSONObject().put("hits", JSONArray(hits)).put("nbHits", hits.size).put("query", text), null)
        }.addOnFailureListener { completionHandler.requestCompleted(null, AlgoliaException(it.message)) }
    }

    /** Dates as ISO 8601 (UTC), GeoPoints as {latitude, longitude}. */
    private fun json(value: Any?): Any? = when (value) {
        is Map<*, *> -> JSONObject().also { o -> value.forEach { (k, v) -> o.put(k.toString(), json(v)) } }
        is List<*> -> JSONArray(value.map(::json))
        is GeoPoint -> JSONObject().put("latitude", value.latitude).put("longitude", value.longitude)
        is Date -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value)
        is String, is Number, is Boolean, null -> value
        else -> value.toString()
    }
}
