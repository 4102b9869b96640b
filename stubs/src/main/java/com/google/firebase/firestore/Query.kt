// Stand-in for Cloud Firestore (database service, not served here): queries, collections and documents of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Int = Int.MAX_VALUE,
    private val after: List<Any?>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters, orders: List<Pair<String, Direction>> = this.orders,
        limit: Int = this.limit, after: List<Any?>? = this.after
    ) = Query(db, path, filters, orders, limit, after)

    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = CustomClassMapper.encode(value)
        return copy(filters = filters + { doc -> fieldOf(doc, field).let { it !== MISSING && sameValue(it, wanted) } })
    }

    fun whereGreaterThan(field: String, value: Any): Query {
        val bound = CustomClassMapper.encode(value)
        return copy(filters = filters + { doc -> fieldOf(doc, field).let { it !== MISSING && rank(it) == rank(bound) && compareFieldValues(it, bound) > 0 } })
    }

    /** Documents without the field are left out, as Firestore does. */
    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        copy(filters = filters + { doc -> fieldOf(doc, field) !== MISSING }, orders = orders + (field to direction))

    /**
     * Here a limit of 0 gives an empty answer, and a negative limit throws from take only when the
     * query runs; Firestore's limit() throws IllegalArgumentException at once for any limit that
     * is not positive.
     */
    fun limit(limit: Long) = copy(limit = minOf(limit, Int.MAX_VALUE.toLong()).toInt())

    /** Values of the orderBy fields, in order; the answer starts after the last document at or before them. */
    fun startAfter(vararg fieldValues: Any?) = copy(after = fieldValues.map { CustomClassMapper.encode(it) })

    /**
     * More cursor values than orderBy clauses make orders[i] throw IndexOutOfBoundsException when
     * the query runs; Firestore's startAfter() rejects them at once.
     */
    private fun compareBy(doc: Map<String, Any?>, values: List<Any?>) = values.indices.asSequence()
        .map { i -> compareFieldValues(fieldOf(doc, orders[i].first), values[i]) * if (orders[i].second == Direction.DESCENDING) -1 else 1 }
        .firstOrNull { it != 0 } ?: 0

    internal fun snapshot(): QuerySnapshot {
        var found = db.children(path).filter { (_, doc) -> filters.all { it(doc) } }
        if (orders.isNotEmpty()) found = found.sortedWith { a, b ->
            compareBy(a.second, orders.map { fieldOf(b.second, it.first) }).takeIf { it != 0 } ?: a.first.compareTo(b.first)
        }
        after?.let { cursor -> found = found.filter { compareBy(it.second, cursor) > 0 } }
        return QuerySnapshot(found.take(limit).map { QueryDocumentSnapshot(it.first, it.second) })
    }

    fun get(): Task<QuerySnapshot> = db.complete(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.watch({ snapshot() }, { snapshot -> snapshot.documents.map { it.id to it.raw } }, listener)
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")

    /** Stores the object or map under a new random id. */
    fun add(data: Any): Task<DocumentReference> {
        val ref = document((1..20).map { ID_CHARS.random() }.joinToString(""))
        db.write(ref.path, CustomClassMapper.encodeDocument(data))
        return db.complete(ref)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(db, "$path/$collectionPath")

    private fun snapshot() = DocumentSnapshot(path, db.read(path))

    fun get(): Task<DocumentSnapshot> = db.complete(snapshot())

    /** Replaces the document with the object's properties or the map's entries. */
    fun set(data: Any): Task<Void> {
        db.write(path, CustomClassMapper.encodeDocument(data))
        return db.complete(null)
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update(mapOf(field to value) + moreFieldsAndValues.toList().chunked(2) { it[0] as String to it[1] })

    /** Keys are dotted paths into nested maps; FieldValue.delete() removes the key. Fails if the document is missing. */
    fun update(data: Map<String, Any?>): Task<Void> = synchronized(db) { updateLocked(data) }

    private fun updateLocked(data: Map<String, Any?>): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        val doc = db.read(path)?.let { CustomClassMapper.encode(it) as HashMap<String, Any?> }
            ?: return db.complete(null, FirebaseFirestoreException("NOT_FOUND: No document to update: $path"))
        data.forEach { (key, value) ->
            val names = key.split('.')
            @Suppress("UNCHECKED_CAST")
            val map = names.dropLast(1).fold(doc) { map, name -> map[name] as? HashMap<String, Any?> ?: HashMap<String, Any?>().also { map[name] = it } }
            if (value === FieldValue.delete()) map.remove(names.last()) else map[names.last()] = CustomClassMapper.encode(value)
        }
        db.write(path, doc)
        return db.complete(null)
    }

    fun delete(): Task<Void> {
        db.write(path, null)
        return db.complete(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.watch({ snapshot() }, { it.raw }, listener)
}

/** Marks a field absent, as opposed to present with the value null. */
internal object MISSING

internal fun fieldOf(doc: Map<String, Any?>?, field: String): Any? =
    field.split('.').fold<String, Any?>(doc) { value, name -> if (value is Map<*, *> && value.containsKey(name)) value[name] else return MISSING }

/** Firestore's order of value types: null, booleans, numbers, dates, strings, geo points, lists, maps. */
private fun rank(value: Any?) = when (value) {
    // NaN ranks with the numbers and sorts after them through Double.compareTo; Firestore orders
    // NaN before every other number.
    null -> 0; is Boolean -> 1; is Number -> 2; is java.util.Date -> 3; is String -> 4; is GeoPoint -> 5; is List<*> -> 6; else -> 7
}

/** Numbers compare by value across Long and Double. */
internal fun compareFieldValues(a: Any?, b: Any?): Int = rank(a).compareTo(rank(b)).takeIf { it != 0 } ?: when (a) {
    is Boolean -> a.compareTo(b as Boolean)
    is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
    is Number -> a.toDouble().compareTo((b as Number).toDouble())
    is java.util.Date -> a.compareTo(b as java.util.Date)
    is String -> a.compareTo(b as String)
    is GeoPoint -> compareValuesBy(a, b as GeoPoint, { it.latitude }, { it.longitude })
    else -> 0
}

/**
 * Any two lists or any two maps compare as 0 here, so equality falls back to ==, whereGreaterThan
 * never matches them and orderBy treats them as ties; Firestore compares them element by element
 * and key by key.
 */
private fun sameValue(a: Any?, b: Any?) = compareFieldValues(a, b) == 0 && (rank(a) < 6 || a == b)
