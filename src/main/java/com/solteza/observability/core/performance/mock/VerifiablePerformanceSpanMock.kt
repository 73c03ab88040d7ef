/*
 * A recording span for tests: setAttribute and endSpan append their arguments to public lists in
 * call order, and startChildSpan builds and keeps a child of the same type, so a test can walk the
 * span tree and check each node.
 */
package com.solteza.observability.core.performance.mock

import com.solteza.observability.core.performance.PerformanceSpan
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName

class VerifiablePerformanceSpanMock : PerformanceSpan {
    val setAttributeCalls = mutableListOf<SetAttributeCall>()
    val endSpanCalls = mutableListOf<EndSpanCall>()
    val childSpans = mutableListOf<VerifiablePerformanceSpanMock>()

    override fun setAttribute(key: SpanAttribute, value: Any) {
        setAttributeCalls.add(SetAttributeCall(key, value))
    }

    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        endSpanCalls.add(EndSpanCall(timestamp, error, cancelled))
    }

    override fun startChildSpan(
        name: SpanName,
        timestamp: Long?,
        attributes: Map<SpanAttribute, Any>
    ): PerformanceSpan {
        val child = VerifiablePerformanceSpanMock()
        // Children are kept in the order they were started, and this list is the only way a test
        // can reach a child the code under test did not hand back.
        childSpans.add(child)
        return child
    }

    // Value of the most recent setAttribute call for the key, or null if none.
    fun getAttribute(key: SpanAttribute): Any? {
        return setAttributeCalls.lastOrNull { it.key == key }?.value
    }

    data class SetAttributeCall(
        val key: SpanAttribute,
        val value: Any
    )

    /**
     * The default for cancelled applies only when a test builds an expected call; endSpan always
     * passes the real value.
     */
    data class EndSpanCall(
        val timestamp: Long?,
        val error: Exception?,
        val cancelled: Boolean = false
    )
}
