/*
 * Turns health events and free-form logs into OpenTelemetry log records and emits them through the
 * supplied Logger. Both recordEvent and sendLog build a record, copy their own attributes through
 * a shared setAttribute that maps Kotlin values onto the typed builder overloads, then append
 * provider attributes just before emitting. Only health events get severity and a fresh random
 * event.id.
 */
package com.solteza.observability.otel.android.health

import com.solteza.observability.core.health.CodeSource
import com.solteza.observability.core.health.ComponentName
import com.solteza.observability.core.health.EventSeverity
import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventAttribute
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.performance.ActionName
import com.solteza.observability.core.performance.AttributesProvider
import com.solteza.observability.core.performance.ScreenName
import com.solteza.observability.otel.android.performance.applyProvidersAttributes
import io.opentelemetry.api.logs.LogRecordBuilder
import io.opentelemetry.api.logs.Logger
import io.opentelemetry.api.logs.Severity
import java.util.UUID
import java.util.concurrent.TimeUnit

class OpenTelemetryHealthTracker(
    private val logger: Logger,
    private val attributesProviders: List<AttributesProvider> = emptyList(),
    private val lazyAttributesProviders: List<Lazy<AttributesProvider>> = emptyList(),
    private val selfMonitor: HealthTracker? = null,
) : HealthTracker {

    /**
     * Provider attributes are set after the event's own fields and attributes, so a provider key
     * that repeats an event key is written last.
     */
    override fun recordEvent(event: HealthEvent) {
        val builder = logger.logRecordBuilder()
            .setSeverity(mapSeverity(event.severity))
            .setBody(event.message ?: "Health event")
            .setAttribute("event.id", UUID.randomUUID().toString())
            .setEventName(event.name.value)
            .setAttribute("event.name", event.name.value)

        // A null timeMillis skips the call, so no timestamp is set rather than zero.
        event.timeMillis?.let { builder.setTimestamp(it, TimeUnit.MILLISECONDS) }

        event.exception?.let { error ->
            builder.setAttribute("exception.type", error::class.simpleName ?: "Unknown")
            builder.setAttribute("exception.message", error.message ?: "")
            builder.setAttribute("exception.stacktrace", error.stackTraceToString())
        }

        // Each location field is optional; the component name is filed under the Error.Component
        // key, not a Location key.
        event.location.screenName?.let { builder.setAttribute(HealthEventAttribute.Location.Screen.Name.name, it.value) }
        event.location.actionName?.let { builder.setAttribute(HealthEventAttribute.Location.Action.Name.name, it.value) }
        event.location.componentName?.let { builder.setAttribute(HealthEventAttribute.Error.Component.name, it.value) }
        event.location.codeSource?.let { builder.setAttribute(HealthEventAttribute.Location.Code.Source.name, it.value) }

        event.attributes.forEach { (attribute, value) ->
            setAttribute(builder, attribute.name, value)
        }

        setProvidersAttributes(builder)
        builder.emit()
    }

    override fun sendLog(
        message: String?,
        log: String,
        attributes: Map<HealthEventAttribute, Any>,
    ) {
        // The log text becomes the body and message goes into event.message with a "Log info"
        // fallback; unlike recordEvent, no setEventName call is made.
        val builder = logger.logRecordBuilder()
            .setBody(log)
            .setAttribute("event.name", HealthEventName.LOG_INFO.value)
            .setAttribute("event.message", message ?: "Log info")

        attributes.forEach { (attribute, value) ->
            setAttribute(builder, attribute.name, value)
        }

        setProvidersAttributes(builder)
        builder.emit()
    }

    /**
     * Each provider key and value goes through the same type mapping as event attributes.
     */
    private fun setProvidersAttributes(builder: LogRecordBuilder) {
        applyProvidersAttributes(attributesProviders, lazyAttributesProviders, selfMonitor) { key, value ->
            setAttribute(builder, key, value)
        }
    }

    /**
     * Adding an EventSeverity case stops this when from compiling until it is mapped.
     */
    private fun mapSeverity(severity: EventSeverity): Severity = when (severity) {
        EventSeverity.INFO -> Severity.INFO
        EventSeverity.WARNING -> Severity.WARN
        EventSeverity.ERROR -> Severity.ERROR
    }

    /**
     * OpenTelemetry attributes hold strings, longs, doubles and booleans, so Int, Short and Byte
     * widen to Long and Float to Double; an Int 42 is stored as 42L, and any other type, such as a
     * List, is stored as its toString text.
     */
    private fun setAttribute(builder: LogRecordBuilder, name: String, value: Any) {
        when (value) {
            is String -> builder.setAttribute(name, value)
            is Int -> builder.setAttribute(name, value.toLong())
            is Long -> builder.setAttribute(name, value)
            is Double -> builder.setAttribute(name, value)
            is Float -> builder.setAttribute(name, value.toDouble())
            is Boolean -> builder.setAttribute(name, value)
            is Short -> builder.setAttribute(name, value.toLong())
            is Byte -> builder.setAttribute(name, value.toLong())
            else -> builder.setAttribute(name, value.toString())
        }
    }
}
