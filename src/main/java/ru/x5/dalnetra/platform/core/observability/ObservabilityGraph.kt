/*
 * Bundles the performance tracker, health tracker and clock with a flush action that callers
 * trigger through flush. The no-op graph has no flush action.
 */
package ru.x5.dalnetra.platform.core.observability

import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceTracker

/**
 * Holds the observability trackers together with the action that flushes them.
 */
public class ObservabilityGraph(
    public val performanceTracker: PerformanceTracker,
    public val healthTracker: HealthTracker,
    public val consistentTiming: ConsistentTiming,
    private val onFlush: () -> Unit = {}
) {
    // Runs the flush action given at construction; with the default action this does nothing.
    public fun flush() {
        onFlush()
    }
}

internal val NoopObservabilityGraph = ObservabilityGraph(
    performanceTracker = NoopPerformanceTracker,
    healthTracker = NoopHealthTracker,
    consistentTiming = NoopConsistentTiming
)
