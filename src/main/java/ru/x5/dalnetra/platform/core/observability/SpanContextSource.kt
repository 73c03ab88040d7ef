/*
 * Lets a span expose its W3C traceparent value, or null.
 */
package ru.x5.dalnetra.platform.core.observability

public interface SpanContextSource {
    val traceParent: String?
}
