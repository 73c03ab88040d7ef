package ru.x5.dalnetra.platform.core.observability

import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventAttribute
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.NoopPerformanceSpan
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.PerformanceTracker
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

/**
 * Records nothing: every span it starts is [NoopPerformanceSpan].
 */
internal object NoopPerformanceTracker : PerformanceTracker {
    /**
     * Ignores the name, start time and attributes, and returns the one shared span object, so
     * nothing is allocated per span.
     */
    override fun startSpan(
        name: SpanName,
        timeInMillis: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan = NoopPerformanceSpan
}

/**
 * Drops every event and log.
 */
internal object NoopHealthTracker : HealthTracker {
    override fun recordEvent(event: HealthEvent) = Unit

    /**
     * Both the message and the attributes are discarded.
     */
    override fun sendLog(message: String?, log: String, attributes: Map<HealthEventAttribute, Any>) = Unit
}

/**
 * Wall-clock time, so timestamps computed for the no-op trackers stay plausible.
 */
internal object NoopConsistentTiming : ConsistentTiming {
    /**
     * Reads the device clock, so the value can jump if the system time is changed.
     */
    override fun nowMillis(): Long = System.currentTimeMillis()
}
