package com.solteza.observability.otel.android.performance

import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.performance.AttributesProvider
import com.solteza.observability.core.performance.OpenTelemetrySpan
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit

/**
 * OpenTelemetry span implementation that wraps a [Span] instance.
 *
 * This class provides a concrete implementation of [PerformanceSpan] using OpenTelemetry's
 * [Span] for tracking performance-related operations.
 *
 * @param tracer The [Tracer] used to create child spans.
 * @param span The [Span] to be managed by this tracker.
 */
class OpenTelemetryPerformanceSpan(
    private val tracer: Tracer,
    private val span: Span,
    private val attributesProviders: List<AttributesProvider> = emptyList(),
    private val lazyAttributesProviders: List<Lazy<AttributesProvider>> = emptyList(),
    private val selfMonitor: HealthTracker? = null,
) : OpenTelemetrySpan {

    /**
     * Ends the span with the given timestamp and optional cause for cancellation or error.
     *
     * @param timestamp The timestamp in milliseconds when the span ended, or null for current time.
     * @param error An exception if the span ended in an error state.
     * @param cancelled Whether the span was cancelled.
     */
    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        // Cancellation takes precedence. A cancelled span with an error gets neither ERROR status
        // nor a recorded exception.
        when {
            cancelled -> span.setAttribute(SpanAttribute.Request.Cancelled.name, true)
            error != null -> {
                span.setStatus(StatusCode.ERROR)
                span.recordException(error)
            }
        }

        // Providers run at end time, so values reflect state when the span finishes and can
        // overwrite earlier attributes with the same key. This must come before end(), because an
        // ended OpenTelemetry span ignores further attributes.
        setAllAttributes()

        if (timestamp != null) {
            span.end(timestamp, TimeUnit.MILLISECONDS)
        } else {
            span.end()
        }
    }

    /**
     * Creates and starts a new child span.
     *
     * @param timestamp The start timestamp in milliseconds, or null for current time.
     * @return A new [PerformanceSpan] for the child span.
     */
    override fun startChildSpan(
        name: SpanName,
        timestamp: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        // Other entries from the calling thread's current context carry over; only the span is
        // replaced.
        val childSpanBuilder = tracer.spanBuilder(name.value)
            .setParent(Context.current().with(span)) // ensures it's nested

        timestamp?.let { childSpanBuilder.setStartTimestamp(it, TimeUnit.MILLISECONDS) }
        attributes.forEach { childSpanBuilder.setAttribute(it.key.name, it.value) }

        val childSpan = childSpanBuilder.startSpan()

        // The child shares the same providers and selfMonitor, so providers run again when the
        // child ends.
        return OpenTelemetryPerformanceSpan(
            tracer, childSpan, attributesProviders, lazyAttributesProviders, selfMonitor
        )
    }

    /**
     * Null for an invalid span context, such as one produced by a no-op tracer.
     */
    override val traceId: String? get() = span.spanContext
        .takeIf { it.isValid }
        ?.traceId

    /**
     * Sets all attributes from the [AttributesProvider]s to the span.
     */
    private fun setAllAttributes() {
        applyProvidersAttributes(attributesProviders, lazyAttributesProviders, selfMonitor) { key, value ->
            span.setAttribute(key, value)
        }
    }

    override fun setAttribute(key: SpanAttribute, value: Any) {
        span.setAttribute(key.name, value)
    }
}

/**
 * Narrower integers are widened to Long and Float to Double. Any other type is stored as its
 * toString(). Example: a Short 3 becomes 3L, and a List of a and b becomes "[a, b]".
 */
internal fun SpanBuilder.setAttribute(key: String, value: Any) {
    when (value) {
        is String -> setAttribute(key, value)
        is Double -> setAttribute(key, value)
        is Float -> setAttribute(key, value.toDouble())
        is Long -> setAttribute(key, value)
        is Int -> setAttribute(key, value.toLong())
        is Short -> setAttribute(key, value.toLong())
        is Byte -> setAttribute(key, value.toLong())
        is Boolean -> setAttribute(key, value)
        else -> setAttribute(key, value.toString())
    }
}

/**
 * Same mapping as the SpanBuilder overload above; both must change together.
 */
internal fun Span.setAttribute(key: String, value: Any) {
    when (value) {
        is String -> setAttribute(key, value)
        is Double -> setAttribute(key, value)
        is Float -> setAttribute(key, value.toDouble())
        is Long -> setAttribute(key, value)
        is Int -> setAttribute(key, value.toLong())
        is Short -> setAttribute(key, value.toLong())
        is Byte -> setAttribute(key, value.toLong())
        is Boolean -> setAttribute(key, value)
        else -> setAttribute(key, value.toString())
    }
}
