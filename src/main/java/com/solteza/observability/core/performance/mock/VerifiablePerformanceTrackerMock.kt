/*
 * A recording tracker for tests that keeps each startSpan call's arguments and the recording span
 * it returned, so a test can check what was started and then inspect each span.
 */
package com.solteza.observability.core.performance.mock

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.PerformanceTracker
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

class VerifiablePerformanceTrackerMock : PerformanceTracker {
    val startSpanCalls = mutableListOf<StartSpanCall>()
    val createdSpans = mutableListOf<VerifiablePerformanceSpanMock>()

    override fun startSpan(
        name: SpanName,
        timeInMillis: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        val call = StartSpanCall(name, timeInMillis, attributes)
        startSpanCalls.add(call)
        val span = VerifiablePerformanceSpanMock()
        // Both lists grow by one per call, so startSpanCalls[i] describes the call that produced
        // createdSpans[i].
        createdSpans.add(span)
        return span
    }

    /**
     * Clearing both lists together keeps that index pairing intact between test phases.
     */
    fun clear() {
        startSpanCalls.clear()
        createdSpans.clear()
    }

    data class StartSpanCall(
        val name: SpanName,
        val timeInMillis: Long?,
        val attributes: Map<SpanAttribute, Any>
    )
}
