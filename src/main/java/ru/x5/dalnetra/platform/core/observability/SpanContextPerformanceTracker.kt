/*
 * Decorates a tracker so that root spans start on the consistent clock and carry the trace parent
 * of the OpenTelemetry span that was just created.
 */
package ru.x5.dalnetra.platform.core.observability

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.PerformanceTracker
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

public class SpanContextPerformanceTracker(
    private val delegate: PerformanceTracker
) : PerformanceTracker {
    override fun startSpan(
        name: SpanName,
        timeInMillis: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        // Discard any span left over so the one taken below belongs to this call.
        takeLastCreatedSpan()
        val resolvedTime = timeInMillis ?: consistentNowMillis()
        // Named arguments are evaluated in the order written, so the span is taken right after
        // delegate.startSpan creates it.
        return SpanContextPerformanceSpan(
            delegate = delegate.startSpan(name, resolvedTime, attributes),
            otelSpan = takeLastCreatedSpan(),
            startMillis = resolvedTime
        )
    }
}
