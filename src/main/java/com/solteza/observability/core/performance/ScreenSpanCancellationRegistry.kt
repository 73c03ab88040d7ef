/*
 * Wraps root screen spans so they can be cancelled together when the visibility monitor fires.
 * track wraps a span in a CancellableScreenSpan, appends it to an atomic list and returns the
 * wrapper, and unregister removes it. The listener added in init empties the list and cancels each
 * removed span's hierarchy.
 */
package com.solteza.observability.core.performance

import com.solteza.observability.core.visibility.AppVisibilityMonitor
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

/**
 * Registry that registers and cancels open screen spans if the app becomes not visible.
 */
class ScreenSpanCancellationRegistry(
    appVisibilityMonitor: AppVisibilityMonitor,
    internal val exportPolicy: CancelledScreenSpanExportPolicy = CancelledScreenSpanExportPolicy.DROP
) {
    private val openRoots = atomic(emptyList<CancellableScreenSpan>())

    init {
        appVisibilityMonitor.addListener {
            cancelAllOpen()
        }
    }

    internal fun track(rootSpan: PerformanceSpan): PerformanceSpan {
        val trackedSpan = CancellableScreenSpan(
            delegate = rootSpan,
            exportPolicy = exportPolicy,
            registry = this,
        )
        openRoots.update { it + trackedSpan }
        return trackedSpan
    }

    internal fun unregister(span: CancellableScreenSpan) {
        openRoots.update { it - span }
    }

    private fun cancelAllOpen() {
        // getAndSet takes and clears the list in one atomic step, so a span tracked concurrently
        // lands either in this batch or in the next one; a later unregister of a taken span leaves
        // the list unchanged.
        openRoots.getAndSet(emptyList()).forEach { it.cancelHierarchy() }
    }

    companion object {
        const val CANCEL_REASON_APP_HIDDEN = "app_hidden"

        /**
         * The default instance, created lazily on first access.
         */
        val default: ScreenSpanCancellationRegistry by lazy {
            ScreenSpanCancellationRegistry(AppVisibilityMonitor.default)
        }
    }
}
