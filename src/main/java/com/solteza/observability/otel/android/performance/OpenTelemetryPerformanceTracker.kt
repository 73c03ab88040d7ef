package com.solteza.observability.otel.android.performance

import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.performance.AttributesProvider
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.PerformanceTracker
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName
import io.opentelemetry.api.trace.Tracer
import java.util.concurrent.TimeUnit

/**
 * OpenTelemetry implementation of the PerformanceTracker interface.
 *
 * This class manages spans by delegating their lifecycle to [OpenTelemetryPerformanceSpan].
 */
class OpenTelemetryPerformanceTracker(
    private val tracer: Tracer,
    private val attributesProviders: List<AttributesProvider> = emptyList(),
    private val lazyAttributesProviders: List<Lazy<AttributesProvider>> = emptyList(),
    private val selfMonitor: HealthTracker? = null,
) : PerformanceTracker {

    /**
     * Starts and returns a new [PerformanceSpan] with the given name and optional start timestamp.
     *
     * @param name The name of the span.
     * @param timeInMillis The time in ms when the span starts (default is now).
     */
    override fun startSpan(
        name: SpanName,
        timeInMillis: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        // Attributes go on the builder before startSpan, so they exist from span creation,
        // including for sampling.
        val builder = tracer.spanBuilder(name.value).apply {
            // With null, the span takes its start time from the tracer's clock.
            if (timeInMillis != null) setStartTimestamp(timeInMillis, TimeUnit.MILLISECONDS)

            attributes.forEach { setAttribute(it.key.name, it.value) }
        }

        // Every span shares this tracker's provider lists and selfMonitor, so each Lazy provider
        // is resolved through the same instance for all spans.
        return OpenTelemetryPerformanceSpan(
            tracer,
            builder.startSpan(),
            attributesProviders,
            lazyAttributesProviders,
            selfMonitor,
        )
    }
}
