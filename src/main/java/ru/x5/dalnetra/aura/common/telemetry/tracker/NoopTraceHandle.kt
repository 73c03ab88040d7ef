/*
 * Provides a singleton TraceHandle whose operations do nothing and whose traceId is always null.
 */
package ru.x5.dalnetra.aura.common.telemetry.tracker

import kotlin.time.Duration

internal object NoopTraceHandle : TraceHandle {
    override val traceId: String? = null

    override fun setAttribute(key: String, value: String) = Unit
    override fun fail(error: Throwable) = Unit
    override fun end() = Unit
    override fun endAgo(ago: Duration) = Unit
    /**
     * Returns itself, so subtraces at any depth stay this same object.
     */
    override fun subTrace(name: String, startedAgo: Duration, attributes: Map<String, String>): TraceHandle = this
}
