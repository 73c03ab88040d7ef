/*
 * A span that does nothing: attributes and endings are discarded, and every child is this same
 * singleton.
 */
package com.solteza.observability.core.performance

object NoopPerformanceSpan : PerformanceSpan {

    override fun startChildSpan(name: SpanName, timestamp: Long?, attributes: Map<SpanAttribute, Any>): PerformanceSpan {
        return this
    }

    override fun setAttribute(key: SpanAttribute, value: Any) {
    }

    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
    }
}
