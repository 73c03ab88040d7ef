/*
 * Wraps a performance span and adds a W3C trace parent built from the matching OpenTelemetry span.
 * Missing timestamps come from the shared consistent clock, and end times never fall before the
 * start.
 */
package ru.x5.dalnetra.platform.core.observability

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

import io.opentelemetry.api.trace.Span

public class SpanContextPerformanceSpan(
    private val delegate: PerformanceSpan,
    otelSpan: Span?,
    private val startMillis: Long
) : PerformanceSpan, SpanContextSource {
    override val traceId: String?
        get() = delegate.traceId

    /**
     * Computed once at construction; for example a sampled span gives "00-<traceId>-<spanId>-01".
     * The value is null when there is no span or its context is invalid.
     */
    override val traceParent: String? = otelSpan?.spanContext
        ?.takeIf { it.isValid }
        ?.let { spanContext ->
            "00-${spanContext.traceId}-${spanContext.spanId}-${if (spanContext.isSampled) "01" else "00"}"
        }

    override fun setAttribute(key: SpanAttribute, value: Any) {
        delegate.setAttribute(key, value)
    }

    override fun startChildSpan(
        name: SpanName,
        timestamp: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        val resolvedTime = timestamp ?: consistentNowMillis()
        // The delegate argument is evaluated first, so takeLastCreatedSpan runs right after the
        // child is started.
        return SpanContextPerformanceSpan(
            delegate = delegate.startChildSpan(name, resolvedTime, attributes),
            otelSpan = takeLastCreatedSpan(),
            startMillis = resolvedTime
        )
    }

    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        // Clamps to the start, so a start of 1000 with an end of 900 ends at 1000 and the duration
        // cannot be negative.
        val resolvedTime = (timestamp ?: consistentNowMillis()).coerceAtLeast(startMillis)
        delegate.endSpan(resolvedTime, error, cancelled)
    }
}
