/*
 * Fans one logical span out to several wrapped spans. Every call is forwarded to each of them in
 * list order, and children are grouped the same way into a new instance.
 */
package com.solteza.observability.core.performance

class MultiPerformanceSpan(
    val name: String,
    private val spans: List<PerformanceSpan>,
) : PerformanceSpan {

    // The first trace id reported by an OpenTelemetry span, if any
    override val traceId: String?
        get() = spans
            .filterIsInstance<OpenTelemetrySpan>()
            .firstNotNullOfOrNull { it.traceId }

    /**
     * One child per wrapped span keeps the child list parallel to spans, and an empty list yields
     * an inert span.
     */
    override fun startChildSpan(name: SpanName, timestamp: Long?, attributes: Map<SpanAttribute, Any>): PerformanceSpan {
        val children = spans.map { span -> span.startChildSpan(name, timestamp, attributes) }
        return MultiPerformanceSpan(name.value, children)
    }

    override fun setAttribute(key: SpanAttribute, value: Any) {
        spans.forEach { span -> span.setAttribute(key, value) }
    }

    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        spans.forEach { span -> span.endSpan(timestamp, error, cancelled) }
    }
}
