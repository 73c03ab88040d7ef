package com.solteza.observability.core.performance

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

/**
 * Wraps a screen span so it and its open children can be cancelled; state leaves OPEN once, by
 * ending or cancelling, never both.
 */
internal class CancellableScreenSpan(
    private val delegate: PerformanceSpan,
    private val exportPolicy: CancelledScreenSpanExportPolicy,
    private val registry: ScreenSpanCancellationRegistry?,
) : PerformanceSpan {
    private val state = atomic(State.OPEN)
    private val children = atomic(emptyList<CancellableScreenSpan>())

    override val traceId: String?
        get() = delegate.traceId

    /**
     * Ends the wrapped span once and removes it from the cancellation registry.
     */
    override fun endSpan(timestamp: Long?, error: Exception?, cancelled: Boolean) {
        if (!state.compareAndSet(State.OPEN, State.ENDED)) return

        delegate.endSpan(timestamp, error, cancelled)
        registry?.unregister(this)
    }

    /**
     * Creates no-op child spans after cancellation and tracks open children for propagation.
     */
    override fun startChildSpan(
        name: SpanName,
        timestamp: Long?,
        attributes: Map<SpanAttribute, Any>,
    ): PerformanceSpan = when (state.value) {
        // Children get no registry; they are reached only through this parent's children list.
        State.OPEN -> CancellableScreenSpan(
            delegate = delegate.startChildSpan(name, timestamp, attributes),
            exportPolicy = exportPolicy,
            registry = null,
        ).also { child ->
            children.update { currentChildren -> currentChildren + child }

            // Avoid late propagation losing a race with cancellation.
            if (state.value == State.CANCELLED) {
                child.cancelHierarchy()
            }
        }

        // After ending, children are not wrapped, so a later cancelHierarchy cannot reach them.
        State.ENDED -> delegate.startChildSpan(name, timestamp, attributes)
        State.CANCELLED -> NoopPerformanceSpan
    }

    /**
     * Forwards attributes only while the wrapped span can still accept mutations.
     */
    override fun setAttribute(key: SpanAttribute, value: Any) {
        if (state.value == State.OPEN) delegate.setAttribute(key, value)
    }

    /**
     * Cancels this span and all child wrappers once.
     */
    fun cancelHierarchy() {
        val becameCancelled = state.compareAndSet(State.OPEN, State.CANCELLED)
        // Cascades even when this span already ended, so wrapped children still open get
        // cancelled; emptying the list makes each cascade happen once.
        children.getAndSet(emptyList()).forEach(CancellableScreenSpan::cancelHierarchy)

        if (!becameCancelled) return

        when (exportPolicy) {
            // The wrapper never ends the delegate here.
            CancelledScreenSpanExportPolicy.DROP -> Unit
            CancelledScreenSpanExportPolicy.EXPORT_MARKED -> {
                delegate.setAttribute(SpanAttribute.Request.CancelReason, "app_hidden")
                delegate.endSpan(cancelled = true)
            }
        }
        registry?.unregister(this)
    }

    private enum class State { OPEN, ENDED, CANCELLED }
}
