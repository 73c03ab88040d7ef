/*
 * Implements TelemetryTracker as a singleton that does nothing: counter, histogram, log, error and
 * flush calls discard their arguments and return Unit. Every trace and subTrace overload returns
 * the shared NoopTraceHandle.
 */
package ru.x5.dalnetra.aura.common.telemetry.tracker

import kotlin.time.Duration

internal object NoopTelemetryTracker : TelemetryTracker {
    override fun recordCounter(name: String, value: Long, attributes: Map<String, String>) = Unit
    override fun recordHistogram(name: String, value: Double, attributes: Map<String, String>) = Unit
    override fun log(message: String, level: TelemetryLogLevel, attributes: Map<String, String>) = Unit
    override fun logError(error: Throwable, message: String?, attributes: Map<String, String>) = Unit
    /**
     * Returns the same handle object whatever the name or attributes, so handles from separate
     * calls are identical.
     */
    override fun trace(name: String, attributes: Map<String, String>): TraceHandle = NoopTraceHandle
    override fun trace(
        name: String,
        startedAgo: Duration,
        attributes: Map<String, String>,
    ): TraceHandle = NoopTraceHandle

    /**
     * The parent handle is ignored and no link to it is kept.
     */
    override fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        attributes: Map<String, String>,
    ): TraceHandle = NoopTraceHandle

    override fun subTrace(
        parentTraceHandle: TraceHandle,
        name: String,
        startedAgo: Duration,
        attributes: Map<String, String>,
    ): TraceHandle = NoopTraceHandle

    override fun flush() = Unit
}
