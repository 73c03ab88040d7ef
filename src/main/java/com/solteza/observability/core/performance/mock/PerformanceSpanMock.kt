/*
 * A stub span for tests that counts endSpan and startChildSpan calls and otherwise does nothing;
 * each child it starts is a new, separate instance, so calls on children never raise this span's
 * counters.
 */
package com.solteza.observability.core.performance.mock

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

class PerformanceSpanMock : PerformanceSpan {
    var endSpanCallCount = 0
    var startChildSpanCallCount = 0

    override fun setAttribute(key: SpanAttribute, value: Any) = Unit

    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        endSpanCallCount++
    }

    override fun startChildSpan(
        name: SpanName,
        timestamp: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        startChildSpanCallCount++
        return PerformanceSpanMock()
    }
}
