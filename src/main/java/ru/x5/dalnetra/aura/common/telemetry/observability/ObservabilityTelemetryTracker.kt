/*
 * Adapts the app's TelemetryTracker onto a Core SDK ObservabilityGraph. Traces become performance
 * spans wrapped in ObservabilityTraceHandle, and log and error calls become health events, while
 * counter and histogram calls only send a single health log. Start timestamps come from the
 * graph's consistentTiming, and the same timing object is handed to each handle so that child
 * spans and end times share one clock. Sub-traces are delegated to the parent handle. The
 * tracker's only mutable state is the metrics-warning flag.
 */
package ru.x5.dalnetra.aura.common.telemetry.observability

import com.solteza.observability.core.health.CodeSource
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.LocationContext
import com.solteza.observability.core.performance.SpanName
import kotlin.time.Duration
import kotlinx.atomicfu.atomic
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryLogLevel
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.observability.ObservabilityGraph

/**
 * [TelemetryTracker] поверх [ObservabilityGraph] Core SDK.
 *
 * SDK — trace + log only, метрики не поддерживаются: [recordCounter]/[recordHistogram]
 * один раз логируют warning, а не падают.
 */
class ObservabilityTelemetryTracker(private val graph: ObservabilityGraph) : TelemetryTracker {

    /**
     * Starts false and is flipped to true only once per tracker instance, even across threads.
     */
    private val metricsWarningLogged = atomic(false)

    override fun trace(name: String, attributes: Map<String, String>): TraceHandle =
        trace(name, Duration.ZERO, attributes)

    override fun trace(name: String, startedAgo: Duration, attributes: Map<String, String>): TraceHandle {
        // The start is derived from startedAgo; for example, 250 ms ago with nowMillis 10_000
        // gives 9_750, and zero gives null.
        val span = graph.performanceTracker.startSpan(
            SpanName(name),
            startedAgo.toTimestamp(graph.consistentTiming),
            attributes.toSdkAttributes(),
        )
        // No onEnd is passed here, so the handle's default no-op runs when the span closes.
        return ObservabilityTraceHandle(span, graph.consistentTiming)
    }

    override fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        attributes: Map<String, String>,
    ): TraceHandle = parentTraceHandle.subTrace(name, Duration.ZERO, attributes)

    /**
     * The tracker adds nothing here: the child span and its timing come entirely from the parent
     * handle.
     */
    override fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        startedAgo: Duration,
        attributes: Map<String, String>,
    ): TraceHandle = parentTraceHandle.subTrace(name, startedAgo, attributes)

    override fun flush() {
        graph.flush()
    }

    /**
     * Every level uses the LOG_INFO event name, and only the recorder method carries the severity.
     */
    override fun log(message: String, level: TelemetryLogLevel, attributes: Map<String, String>) {
        when (level) {
            TelemetryLogLevel.ERROR -> graph.healthTracker.recordError(
                name = HealthEventName.LOG_INFO,
                description = message,
                location = NO_LOCATION,
                attributes = attributes.toHealthAttributes(),
            )

            TelemetryLogLevel.WARN -> graph.healthTracker.recordWarning(
                name = HealthEventName.LOG_INFO,
                description = message,
                location = NO_LOCATION,
                attributes = attributes.toHealthAttributes(),
            )

            // DEBUG has no separate channel and is recorded at info level.
            TelemetryLogLevel.DEBUG,
            TelemetryLogLevel.INFO,
            -> graph.healthTracker.recordInfo(
                name = HealthEventName.LOG_INFO,
                description = message,
                location = NO_LOCATION,
                attributes = attributes.toHealthAttributes(),
            )
        }
    }

    /**
     * If message is null, the throwable's own message is used instead. A Throwable that is not an
     * Exception is wrapped in a RuntimeException, with the original kept as the cause.
     */
    override fun logError(error: Throwable, message: String?, attributes: Map<String, String>) {
        graph.healthTracker.recordError(
            name = HealthEventName.UNKNOWN_ERROR,
            description = message ?: error.message,
            exception = error as? Exception ?: RuntimeException(error.message, error),
            location = NO_LOCATION,
            attributes = attributes.toHealthAttributes(),
        )
    }

    override fun recordCounter(name: String, value: Long, attributes: Map<String, String>) {
        logMetricsUnsupportedWarningOnce()
    }

    override fun recordHistogram(name: String, value: Double, attributes: Map<String, String>) {
        logMetricsUnsupportedWarningOnce()
    }

    private fun logMetricsUnsupportedWarningOnce() {
        // Only the caller that wins compareAndSet sends the log, so concurrent first calls still
        // produce one message.
        if (metricsWarningLogged.compareAndSet(expect = false, update = true)) {
            graph.healthTracker.sendLog(
                "recordCounter/recordHistogram called — metrics API is not supported" +
                    " by observability SDK (only traces + logs)",
                "metrics_unsupported",
            )
        }
    }

    private companion object {
        /**
         * No call-site information is passed in, so all health events share this one fixed
         * code-source location.
         */
        val NO_LOCATION: LocationContext = LocationContext.CodeSourceOnly(CodeSource("telemetry_tracker"))
    }
}
