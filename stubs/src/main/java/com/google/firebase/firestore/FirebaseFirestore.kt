// Stand-in for Cloud Firestore (database service, not served here): an in-memory document store started from a JSON seed.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.Instant
import java.util.Date
import java.util.TreeMap

/** The seed file named by `firestore.seed` (or FIRESTORE_SEED), else the shipped one; null when there is none. */
internal fun seed(): JSONObject? = ((System.getProperty("firestore.seed") ?: System.getenv("FIRESTORE_SEED"))?.let { File(it).readText() }
    ?: FirebaseFirestore::class.java.classLoader?.getResourceAsStream("firestore-seed.json")?.use { it.reader().readText() })?.let(::JSONObject)

/**
 * The store starts from a JSON seed: the file named by the system property `firestore.seed` or the
 * environment variable `FIRESTORE_SEED`, else the classpath resource `firestore-seed.json`.
 * Seed format:
 *   { "<collection>": { "<documentId>": { "<field>": <value>, ...,
 *                                         "__collections": { "<subcollection>": { "<documentId>": {...} } } } } }
 * Values are plain JSON (whole numbers are stored as Long, other numbers as Double, objects as maps,
 * arrays as lists), plus {"__date": "2019-06-01T10:00:00Z"} for a java.util.Date and
 * {"__geo": [latitude, longitude]} for a GeoPoint.
 * The top-level key "__accounts" is no collection: it holds the Auth stand-in's accounts,
 *   { "__accounts": { "<uid>": { "email": "...", "password": "...", "displayName": "..." } } }
 */
class FirebaseFirestore private constructor() {
    /** Document path ("shops/abc", "shops/abc/shopPhotos/p1") to its fields; a stored map is never changed, only replaced. */
    private val docs = TreeMap<String, HashMap<String, Any?>>()
    private val watches = ArrayList<Watch<*>>()
    private val main = Handler(Looper.getMainLooper())

    init {
        seed()?.let { load(it, "") }
    }

    private fun load(collections: JSONObject, prefix: String) {
        for (collection in collections.keys()) {
            if (collection == "__accounts") continue
            val documents = collections.getJSONObject(collection)
            for (id in documents.keys()) {
                val json = documents.getJSONObject(id)
                json.optJSONObject("__collections")?.let { load(it, "$prefix$collection/$id/") }
                @Suppress("UNCHECKED_CAST")
                docs["$prefix$collection/$id"] = (fromJson(json) as HashMap<String, Any?>).apply { remove("__collections") }
            }
        }
    }

    private fun fromJson(value: Any?): Any? = when {
        value == JSONObject.NULL -> null
        value is JSONObject && value.has("__date") -> Date.from(Instant.parse(value.getString("__date")))
        value is JSONObject && value.has("__geo") -> value.getJSONArray("__geo").let { GeoPoint(it.getDouble(0), it.getDouble(1)) }
        value is JSONObject -> value.keys().asSequence().associateWithTo(HashMap<String, Any?>()) { fromJson(value.get(it)) }
        value is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { fromJson(value.get(it)) }
        else -> CustomClassMapper.encode(value)
    }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    @Synchronized
    internal fun read(path: String): HashMap<String, Any?>? = docs[path]

    /** The documents directly in a collection, by id. */
    @Synchronized
    internal fun children(collectionPath: String) = docs.subMap("$collectionPath/", "$collectionPath/\uffff").entries
        .filter { it.key.indexOf('/', collectionPath.length + 1) < 0 }.map { it.key to it.value }

    /** Stores (or with null deletes) a document and tells the listeners whose answer changed. */
    @Synchronized
    internal fun write(path: String, data: HashMap<String, Any?>?) {
        if (data == null) docs.remove(path) else docs[path] = data
        watches.forEach { it.check() }
    }

    internal fun <T> complete(result: T?, error: Exception? = null): Task<T> {
        val source = TaskCompletionSource<T>()
        main.post { if (error == null) source.setResult(result) else source.setException(error) }
        return source.task
    }

    /** A listener: fires at once, then on the main looper whenever state(read()) changes, until removed. */
    @Synchronized
    internal fun <S> watch(read: () -> S, state: (S) -> Any?, listener: EventListener<S>): ListenerRegistration =
        Watch(read, state, listener).also { watches.add(it); it.check() }

    private inner class Watch<S>(val read: () -> S, val state: (S) -> Any?, val listener: EventListener<S>) : ListenerRegistration {
        private var last: Any? = this
        @Volatile private var removed = false

        fun check() {
            val snapshot = read()
            val now = state(snapshot)
            if (now != last) main.post { if (!removed) listener.onEvent(snapshot, null) }
            last = now
        }

        override fun remove() {
            removed = true
            synchronized(this@FirebaseFirestore) { watches.remove(this) }
        }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { instance = it }

        /** Drops the store, so that the next getInstance() starts again from the seed. */
        @JvmStatic
        @Synchronized
        fun resetForTests() {
            instance = null
        }
    }
}
