/*
 * Contract for a timed span: children nest under it, attributes annotate it, and endSpan closes
 * it, optionally marking an error or cancellation.
 */
package com.solteza.observability.core.performance

interface PerformanceSpan {
    val traceId: String? get() = null

    fun startChildSpan(
        name: SpanName,
        timestamp: Long? = null,
        attributes: Map<SpanAttribute, Any> = emptyMap(),
    ): PerformanceSpan

    fun setAttribute(key: SpanAttribute, value: Any)

    fun endSpan(
        timestamp: Long? = null,
        error: Exception? = null,
        cancelled: Boolean = false,
    )
}
