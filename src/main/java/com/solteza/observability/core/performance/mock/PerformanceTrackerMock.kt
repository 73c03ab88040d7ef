/*
 * A stub tracker for tests that counts startSpan calls and hands back a new counting span each
 * time.
 */
package com.solteza.observability.core.performance.mock

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.PerformanceTracker
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

class PerformanceTrackerMock : PerformanceTracker {
    var startSpanCallCount = 0

    override fun startSpan(
        name: SpanName,
        timeInMillis: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        // The span is not kept here, so a test must hold on to the returned span to read its
        // counters.
        startSpanCallCount++
        return PerformanceSpanMock()
    }
}
