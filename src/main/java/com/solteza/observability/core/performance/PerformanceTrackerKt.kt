/*
 * Wraps a block, plain or suspending, in a span. The span is ended after the block returns, or
 * ended with the exception before it is rethrown. When a parent is given, the span is started as
 * its child; otherwise the tracker opens a root span.
 */
@file:JvmName("PerformanceTrackerKt")

package com.solteza.observability.core.performance

import java.util.concurrent.CancellationException

suspend fun <T> PerformanceTracker.trackEventAsync(
    name: SpanName,
    parent: PerformanceSpan? = null,
    attributes: Map<SpanAttribute, Any> = emptyMap(),
    trackingBlock: suspend () -> T,
): T {
    val span = parent?.startChildSpan(name, attributes = attributes) ?: startSpan(name, attributes = attributes)
    try {
        val result = trackingBlock()
        span.endSpan()
        return result
    } catch (exception: Exception) {
        // A CancellationException, which is also what coroutine cancellation throws, is flagged as
        // cancelled as well as passed as the error.
        span.endSpan(error = exception, cancelled = exception is CancellationException)
        throw exception
    }
}

fun <T> PerformanceTracker.trackEvent(
    name: SpanName,
    parent: PerformanceSpan? = null,
    attributes: Map<SpanAttribute, Any> = emptyMap(),
    trackingBlock: () -> T,
): T {
    val span = parent?.startChildSpan(name, attributes = attributes) ?: startSpan(name, attributes = attributes)
    return try {
        val result = trackingBlock()
        span.endSpan()
        result
    } catch (error: Exception) {
        span.endSpan(error = error, cancelled = error is CancellationException)
        throw error
    }
}
