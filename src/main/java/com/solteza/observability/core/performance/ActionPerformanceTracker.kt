package com.solteza.observability.core.performance

/**
 * Starts action-handling spans.
 */
class ActionPerformanceTracker(
    private val performanceTracker: PerformanceTracker,
) {
    /** Starts an action span tagged with the action name. */
    fun startSpan(actionName: ActionName): PerformanceSpan = performanceTracker.startSpan(
        name = SpanName.ACTION_HANDLE,
        attributes = mapOf(SpanAttribute.Action.Name to actionName.value),
    )
}
