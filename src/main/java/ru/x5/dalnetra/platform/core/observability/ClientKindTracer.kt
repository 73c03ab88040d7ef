package ru.x5.dalnetra.platform.core.observability

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanBuilder
import io.opentelemetry.api.trace.SpanContext
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.Tracer
import io.opentelemetry.context.Context
import java.util.concurrent.TimeUnit

/**
 * Spans started by this thread through a [ClientKindTracer], the newest only.
 */
private val lastCreatedSpan = ThreadLocal<Span?>()

/**
 * Returns the span this thread last started through a [ClientKindTracer] and forgets it, so a
 * second call gives null until another span is started.
 */
internal fun takeLastCreatedSpan(): Span? = lastCreatedSpan.get().also { lastCreatedSpan.remove() }

/**
 * Tracer whose spans are of kind CLIENT, as the app is the client side of what it measures. Each
 * span it starts is kept for [takeLastCreatedSpan] on the starting thread, which is how
 * [SpanContextPerformanceTracker] reaches the OpenTelemetry span behind a PerformanceSpan.
 */
internal class ClientKindTracer(private val delegate: Tracer) : Tracer {
    override fun spanBuilder(spanName: String): SpanBuilder =
        ClientKindSpanBuilder(delegate.spanBuilder(spanName).setSpanKind(SpanKind.CLIENT))
}

/**
 * Every setter returns this wrapper, so chained calls still end in its [startSpan].
 */
private class ClientKindSpanBuilder(private val delegate: SpanBuilder) : SpanBuilder {
    override fun setParent(context: Context): SpanBuilder = apply { delegate.setParent(context) }

    override fun setNoParent(): SpanBuilder = apply { delegate.setNoParent() }

    override fun addLink(spanContext: SpanContext): SpanBuilder = apply { delegate.addLink(spanContext) }

    override fun addLink(spanContext: SpanContext, attributes: Attributes): SpanBuilder =
        apply { delegate.addLink(spanContext, attributes) }

    override fun setAttribute(key: String, value: String): SpanBuilder = apply { delegate.setAttribute(key, value) }

    override fun setAttribute(key: String, value: Long): SpanBuilder = apply { delegate.setAttribute(key, value) }

    override fun setAttribute(key: String, value: Double): SpanBuilder = apply { delegate.setAttribute(key, value) }

    override fun setAttribute(key: String, value: Boolean): SpanBuilder = apply { delegate.setAttribute(key, value) }

    override fun <T> setAttribute(key: AttributeKey<T>, value: T): SpanBuilder = apply { delegate.setAttribute(key, value) }

    override fun setSpanKind(spanKind: SpanKind): SpanBuilder = apply { delegate.setSpanKind(spanKind) }

    override fun setStartTimestamp(startTimestamp: Long, unit: TimeUnit): SpanBuilder =
        apply { delegate.setStartTimestamp(startTimestamp, unit) }

    override fun startSpan(): Span = delegate.startSpan().also { lastCreatedSpan.set(it) }
}
