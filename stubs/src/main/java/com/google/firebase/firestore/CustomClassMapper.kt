// Stand-in for Cloud Firestore (database service, not served here): objects to stored maps and back, by bean properties.
package com.google.firebase.firestore

import android.util.Log
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Properties are named as the SDK names them: from getters getX / isX and setters setX with the
 * leading capitals lower-cased (getDatePurchased -> "datePurchased", isCoverPhoto -> "coverPhoto",
 * getImageURL -> "imageURL"), and from public fields. A private field (a Kotlin backing field) joins
 * the property of its name, and is written directly when there is no setter (Kotlin vals).
 */
internal object CustomClassMapper {
    private class Property(var getter: Method? = null, var setter: Method? = null, var field: Field? = null) {
        private fun has(annotation: Class<out Annotation>) = listOfNotNull(getter, setter, field).any { it.isAnnotationPresent(annotation) }
        val excluded by lazy { has(Exclude::class.java) }
        val serverTimestamp by lazy { has(ServerTimestamp::class.java) }
        val readable get() = getter != null || field?.let { Modifier.isPublic(it.modifiers) } == true
        fun read(obj: Any): Any? = getter?.invoke(obj) ?: field?.get(obj)
    }

    private val properties = ConcurrentHashMap<Class<*>, Map<String, Property>>()

    private fun beanName(name: String, prefix: String) = name.substring(prefix.length).let {
        val capitals = it.takeWhile(Char::isUpperCase).length
        it.take(capitals).lowercase() + it.drop(capitals)
    }

    private fun propertiesOf(type: Class<*>): Map<String, Property> = properties.getOrPut(type) {
        val found = HashMap<String, Property>()
        for (m in type.methods) {
            if (Modifier.isStatic(m.modifiers) || m.isSynthetic || m.isBridge || m.declaringClass == Any::class.java) continue
            val returnsBoolean = m.returnType == Boolean::class.javaPrimitiveType || m.returnType == Boolean::class.javaObjectType
            when {
                m.parameterCount == 0 && m.returnType != Void.TYPE && m.name.length > 3 && m.name.startsWith("get") ->
                    found.getOrPut(beanName(m.name, "get"), ::Property).getter = m
                m.parameterCount == 0 && returnsBoolean && m.name.length > 2 && m.name.startsWith("is") ->
                    found.getOrPut(beanName(m.name, "is"), ::Property).getter = m
                m.parameterCount == 1 && m.name.length > 3 && m.name.startsWith("set") ->
                    found.getOrPut(beanName(m.name, "set"), ::Property).setter = m
            }
        }
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .forEach { f ->
                val name = if (Modifier.isPublic(f.modifiers)) f.name
                else found.keys.firstOrNull { it.equals(f.name, true) || "is$it".equals(f.name, true) } ?: return@forEach
                found.getOrPut(name, ::Property).let { if (it.field == null) it.field = f }
            }
        found.values.forEach { p -> listOfNotNull<AccessibleObject>(p.field, p.getter, p.setter).forEach { it.isAccessible = true } }
        found
    }

    /** Any value the app writes, as stored: a deep copy with maps, lists, Long, Double, Date, GeoPoint; objects become maps. */
    fun encode(value: Any?): Any? = when (value) {
        // Firestore throws on Char, Short, Byte, arrays and non-String map keys, where this stub
        // stores Char as text, any other Number as Long, arrays as lists and keys through
        // toString.
        null, is String, is Boolean, is GeoPoint, is FieldValue -> value
        is Float, is Double -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Char, is Enum<*> -> value.toString()
        is Date -> Date(value.time)
        is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { it.key.toString() to encode(it.value) }
        is Iterable<*> -> value.mapTo(ArrayList()) { encode(it) }
        is Array<*> -> value.mapTo(ArrayList()) { encode(it) }
        else -> propertiesOf(value.javaClass).filterValues { it.readable && !it.excluded }
            .mapValuesTo(HashMap<String, Any?>()) { (_, p) -> encode(p.read(value)) ?: if (p.serverTimestamp) Date() else null }
    }

    @Suppress("UNCHECKED_CAST")
    fun encodeDocument(data: Any) = encode(data) as HashMap<String, Any?>

    fun <T> toObject(data: Map<*, *>, type: Class<T>): T {
        val obj = try {
            type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.")
        }
        val properties = propertiesOf(type)
        for ((key, value) in data) {
            val p = properties[key]?.takeUnless { it.excluded }
            val setter = p?.setter
            val field = p?.field
            when {
                setter != null -> setter.invoke(obj, decode(value, setter.genericParameterTypes[0]))
                field != null -> field.set(obj, decode(value, field.genericType))
                p == null && !type.isAnnotationPresent(IgnoreExtraProperties::class.java) ->
                    Log.w("Firestore", "No setter/field for $key found on class ${type.name}")
            }
        }
        return obj
    }

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds[0])
        is TypeVariable<*> -> rawClass(type.bounds[0])
        is GenericArrayType -> List::class.java
        else -> Any::class.java
    }

    private fun typeArgument(type: Type, index: Int): Type = (type as? ParameterizedType)?.actualTypeArguments?.get(index) ?: Any::class.java

    /** A stored value as the given type; numbers are converted to the type asked for. */
    private fun decode(value: Any?, type: Type): Any? {
        val target = rawClass(type)
        return when {
            value == null -> null
            target == Any::class.java -> encode(value)
            // Firestore throws when a stored Long does not fit an int, while toInt here silently
            // keeps only the low 32 bits.
            target == Int::class.javaPrimitiveType || target == Int::class.javaObjectType -> (value as Number).toInt()
            target == Long::class.javaPrimitiveType || target == Long::class.javaObjectType -> (value as Number).toLong()
            target == Double::class.javaPrimitiveType || target == Double::class.javaObjectType -> (value as Number).toDouble()
            target == Float::class.javaPrimitiveType || target == Float::class.javaObjectType -> (value as Number).toFloat()
            target == Boolean::class.javaPrimitiveType -> value as Boolean
            target.isEnum -> target.enumConstants.first { (it as Enum<*>).name == value }
            value is Date -> Date(value.time)
            Map::class.java.isAssignableFrom(target) ->
                (value as Map<*, *>).entries.associateTo(HashMap<String, Any?>()) { it.key as String to decode(it.value, typeArgument(type, 1)) }
            Collection::class.java.isAssignableFrom(target) -> (value as List<*>).mapTo(ArrayList()) { decode(it, typeArgument(type, 0)) }
            target.isInstance(value) -> value
            else -> toObject(value as Map<*, *>, target)
        }
    }
}
