/*
 * Checks what the screen span cancellation registry does when the app is hidden, against a mock
 * tracker that records every end call. With EXPORT_MARKED, open screen spans and their open
 * children end once as cancelled with reason app_hidden, while spans already ended keep their own
 * ends. With DROP the span is never ended at all.
 */
package com.solteza.observability.core.performance

import com.solteza.observability.core.performance.mock.VerifiablePerformanceSpanMock.EndSpanCall
import com.solteza.observability.core.performance.mock.VerifiablePerformanceTrackerMock
import com.solteza.observability.core.visibility.AppVisibilityMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenSpanCancellationRegistryTest {
    private val visibility = AppVisibilityMonitor()
    private val delegate = VerifiablePerformanceTrackerMock()

    private fun screenTracker(policy: CancelledScreenSpanExportPolicy) =
        ScreenPerformanceTracker(delegate, ScreenSpanCancellationRegistry(visibility, policy))

    @Test
    fun hidingTheAppCancelsOpenScreenSpansAndTheirOpenChildren() {
        val tracker = screenTracker(CancelledScreenSpanExportPolicy.EXPORT_MARKED)
        val open = tracker.startSpan(ScreenName("list"), screenWarm = ScreenWarm.COLD)
        open.startChildSpan(SpanName.MAKE_REQUEST)
        open.startChildSpan(SpanName.MAIN_CONTENT_LOAD).endSpan(10L)
        tracker.startSpan(ScreenName("card"), screenWarm = ScreenWarm.WARM).endSpan(20L)

        visibility.notifyAppHidden()
        // A second hide adds no further end call, since each list checked below holds exactly one
        // entry.
        visibility.notifyAppHidden()

        val (openRoot, endedRoot) = delegate.createdSpans
        val cancelled = listOf(EndSpanCall(null, null, cancelled = true))
        assertEquals(cancelled, openRoot.endSpanCalls)
        assertEquals("app_hidden", openRoot.getAttribute(SpanAttribute.Request.CancelReason))
        assertEquals(cancelled, openRoot.childSpans[0].endSpanCalls)
        assertEquals(listOf(EndSpanCall(10L, null)), openRoot.childSpans[1].endSpanCalls)
        assertEquals(listOf(EndSpanCall(20L, null)), endedRoot.endSpanCalls)
        // Once cancelled, the screen span hands out only the no-op span for new children.
        assertSame(NoopPerformanceSpan, open.startChildSpan(SpanName.MAKE_REQUEST))
    }

    @Test
    fun droppedScreenSpanIsNeverEnded() {
        val span = screenTracker(CancelledScreenSpanExportPolicy.DROP)
            .startSpan(ScreenName("list"), screenWarm = ScreenWarm.COLD)

        visibility.notifyAppHidden()
        // Even an explicit end after the hide doesn't reach the delegate.
        span.endSpan(30L)

        assertEquals(emptyList<EndSpanCall>(), delegate.createdSpans.single().endSpanCalls)
    }
}
