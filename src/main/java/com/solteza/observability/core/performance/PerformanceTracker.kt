/*
 * Entry point that opens a root span; children come from the span itself.
 */
package com.solteza.observability.core.performance

interface PerformanceTracker {

    fun startSpan(
        name: SpanName,
        timeInMillis: Long? = null,
        attributes: Map<SpanAttribute, Any>,
    ): PerformanceSpan
}
