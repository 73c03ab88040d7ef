package ru.x5.dalnetra.aura.common.analytics

/**
 * Marks the classes that build analytics events; eventName and attributes are their helpers.
 */
interface AnalyticsFacadeScope

/**
 * Collects the attributes of one analytics event, in the order they are set.
 */
class AttributesBuilderScope {
    private val attributes = LinkedHashMap<String, Any>()

    /**
     * Setting a key again replaces its value. A null value is written as "null", so an event keeps
     * the same attribute keys whether or not the value is known.
     */
    operator fun set(key: String, value: Any?) {
        attributes[key] = value ?: "null"
    }

    /**
     * Sets every entry of [attributes], as set would one by one.
     */
    fun addAll(attributes: Map<String, Any?>) {
        attributes.forEach { (key, value) -> set(key, value) }
    }

    internal fun build(): Map<String, Any> = attributes.toMap()
}

/**
 * The attributes that [builder] sets, or null without a builder.
 */
fun AnalyticsFacadeScope.attributes(builder: (AttributesBuilderScope.() -> Unit)?): Map<String, Any>? =
    builder?.let { AttributesBuilderScope().apply(it).build() }
