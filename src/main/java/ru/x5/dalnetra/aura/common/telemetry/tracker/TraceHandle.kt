package ru.x5.dalnetra.aura.common.telemetry.tracker

import kotlin.time.Duration

/**
 * Handle to an active trace. Lets callers enrich the trace with attributes and
 * manually end (or fail) it with accurate durations.
 *
 * All mutations happen on the active trace only. Once [end], [endAgo] or [fail] is called, subsequent
 * calls are no-ops.
 */
interface TraceHandle {
    /**
     * Unique identifier of the trace. Useful for emitting child spans or correlating logs.
     */
    val traceId: String?

    /**
     * Returns a W3C `traceparent` header value of the form
     *  `00-<trace-id>-<parent-id>-01`.
     *
     * Returns null when out of span from the tracer
     */
    val traceParentHeader: String?
        get() = null

    /**
     * Adds a string attribute to the trace. No-op if the trace is already ended.
     */
    fun setAttribute(key: String, value: String)

    /**
     * Creates a span linked to this trace
     *
     * ```kotlin
     * root.subTrace("mindbox.fetchPushSettings").endAgo(p1Ms)
     * root.subTrace("mindbox.fetchOnSiteEventsSettings").endAgo(p2Ms)
     * root.endAgo(total)
     * ```
     *
     * @param startedAgo
     *   how long before "now" the sub-span should be considered to have started
     */
    fun subTrace(
        name: String,
        startedAgo: Duration = Duration.ZERO,
        attributes: Map<String, String> = emptyMap(),
    ): TraceHandle

    /**
     * Ends the trace now.
     */
    fun end()

    /**
     * Ends the trace [ago] of physical time before "now", letting manual instrumentation reconstruct
     * accurate span durations from measured timestamps (e.g. `fetchTime - startTime`),
     * immune to inter-statement scheduling latency.
     */
    fun endAgo(ago: Duration)

    /**
     * Ends the trace as failed, propagating [error] for exception recording.
     */
    fun fail(error: Throwable)
}
