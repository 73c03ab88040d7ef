/*
 * Wraps one SDK performance span as a TraceHandle. closeOnce guards end, endAgo and fail with an
 * atomic flag, so only the first of them reaches the span and runs onEnd, and later calls do
 * nothing. Child handles reuse the same timing but get their own flag and the default no-op onEnd.
 */
package ru.x5.dalnetra.aura.common.telemetry.observability

import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanName
import kotlin.time.Duration
import kotlinx.atomicfu.atomic
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.observability.SpanContextSource

/**
 * [TraceHandle] над span'ом Core SDK. Span завершается не более одного раза
 * ([end], [endAgo] или [fail]), после чего вызывается [onEnd].
 */
class ObservabilityTraceHandle(
    private val span: PerformanceSpan,
    private val timing: ConsistentTiming,
    private val onEnd: () -> Unit = {},
) : TraceHandle {

    private val ended = atomic(false)

    override val traceId: String?
        get() = span.traceId

    // computed lazily and cached
    override val traceParentHeader: String? by lazy {
        (span as? SpanContextSource)?.traceParent
    }

    // The flag is set before the action runs, so if the span call throws, the handle still counts
    // as ended and onEnd is skipped.
    private fun closeOnce(action: () -> Unit) {
        if (ended.compareAndSet(expect = false, update = true)) {
            action()
            onEnd()
        }
    }

    override fun setAttribute(key: String, value: String) {
        span.setAttribute(CustomSpanAttribute(key), value)
    }

    override fun subTrace(name: String, startedAgo: Duration, attributes: Map<String, String>): TraceHandle {
        val child = span.startChildSpan(
            SpanName(name),
            startedAgo.toTimestamp(timing),
            attributes.toSdkAttributes(),
        )
        return ObservabilityTraceHandle(child, timing)
    }

    override fun end() {
        closeOnce { span.endSpan() }
    }

    override fun endAgo(ago: Duration) {
        closeOnce { span.endSpan(ago.toTimestamp(timing)) }
    }

    override fun fail(error: Throwable) {
        // A Throwable that is not an Exception is wrapped, keeping the original as the cause.
        val sdkError = error as? Exception ?: RuntimeException(error.message, error)
        closeOnce { span.endSpan(error = sdkError) }
    }
}
