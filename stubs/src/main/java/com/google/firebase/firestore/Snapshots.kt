// Stand-in for Cloud Firestore (database service, not served here): snapshots, listeners and values of the in-memory store.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(private val path: String, internal val raw: HashMap<String, Any?>?) {
    val id: String get() = path.substringAfterLast('/')

    fun exists() = raw != null

    /** A copy of the fields, or null if the document does not exist. */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = raw?.let { CustomClassMapper.encode(it) as Map<String, Any> }

    /** A field by name or dotted path, null if absent. */
    fun get(field: String): Any? = fieldOf(raw, field).takeIf { it !== MISSING }?.let { CustomClassMapper.encode(it) }

    /** The document as an object of the class, or null if the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = raw?.let { CustomClassMapper.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(path: String, raw: HashMap<String, Any?>) : DocumentSnapshot(path, raw) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val found: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = found
    val isEmpty: Boolean get() = found.isEmpty()
    fun size() = found.size
    override fun iterator() = found.iterator()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)

data class GeoPoint(val latitude: Double, val longitude: Double)

abstract class FieldValue internal constructor() {
    companion object {
        private val DELETE = object : FieldValue() {}

        /** In update(): removes the field. */
        @JvmStatic
        fun delete(): FieldValue = DELETE
    }
}

/** Leaves a property out of what is written and read. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Exclude

/** A Date property that is null when written is stored as the time of the write. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ServerTimestamp

/** Document fields without a matching property are skipped without a warning. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
