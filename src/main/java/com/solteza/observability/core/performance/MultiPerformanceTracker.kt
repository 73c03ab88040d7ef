/*
 * Starts one span per tracker, in tracker order, and bundles them into a MultiPerformanceSpan
 * named after the span name.
 */
package com.solteza.observability.core.performance

class MultiPerformanceTracker(
    private val trackers: List<PerformanceTracker>,
) : PerformanceTracker {

    override fun startSpan(name: SpanName, timeInMillis: Long?, attributes: Map<SpanAttribute, Any>): PerformanceSpan {
        val spans = mutableListOf<PerformanceSpan>()
        trackers.forEach {
            spans += it.startSpan(name, timeInMillis, attributes)
        }

        return MultiPerformanceSpan(
            name = name.value,
            spans = spans,
        )
    }
}
