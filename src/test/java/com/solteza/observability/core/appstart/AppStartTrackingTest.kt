/*
 * Drives the app start tracker through a launch with a hand-set clock and a timer that only
 * records its action, then checks the OpenTelemetry spans it exports. SimpleSpanProcessor exports
 * each span when it ends, so only ended spans appear in the list. The tests cover a full cold
 * start with its step spans, a main view point timeout and a launch dropped when the app is
 * hidden.
 */
package com.solteza.observability.core.appstart

import com.solteza.observability.core.performance.ScreenName
import com.solteza.observability.core.performance.ScreenPerformanceTracker
import com.solteza.observability.core.performance.SpanName
import com.solteza.observability.core.visibility.AppVisibilityMonitor
import com.solteza.observability.otel.android.performance.OpenTelemetryPerformanceTracker
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor
import io.opentelemetry.sdk.trace.export.SpanExporter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTrackingTest {
    private val exported = mutableListOf<SpanData>()
    private val exporter = object : SpanExporter {
        override fun export(spans: Collection<SpanData>): CompletableResultCode {
            exported += spans
            return CompletableResultCode.ofSuccess()
        }

        override fun flush(): CompletableResultCode = CompletableResultCode.ofSuccess()

        override fun shutdown(): CompletableResultCode = CompletableResultCode.ofSuccess()
    }
    private val tracer = SdkTracerProvider.builder()
        .addSpanProcessor(SimpleSpanProcessor.create(exporter))
        .build()
        .get("app-start-test")
    private val visibility = AppVisibilityMonitor()
    /**
     * Fake clock in milliseconds, read through the lambda below, so each step takes whatever value
     * the test set last.
     */
    private var now = 0L
    /**
     * The timer never schedules: it stores the action, and a test runs it by hand.
     */
    private var pendingTimeout: (() -> Unit)? = null
    private val tracker = AppStartTrackerImpl(
        ScreenPerformanceTracker(OpenTelemetryPerformanceTracker(tracer), cancellationRegistry = null),
        { now },
        Timer { _, action -> pendingTimeout = action },
        ScreenName("main"),
        3_000L,
        visibility,
    )

    /**
     * Fails unless exactly one exported span has this name.
     */
    private fun span(name: SpanName): SpanData = exported.single { it.name == name.value }

    private fun SpanData.attribute(key: String): String? = attributes.get(AttributeKey.stringKey(key))

    private val SpanData.startMillis get() = TimeUnit.NANOSECONDS.toMillis(startEpochNanos)

    private val SpanData.endMillis get() = TimeUnit.NANOSECONDS.toMillis(endEpochNanos)

    /**
     * Process start 1000, APP_SUPER_CREATE 1100 to 1400, onAppCreate at 1500; component created at
     * 1550 and reported at 1600, content loaded at 1600, shown at 2500.
     */
    private fun launchUntilMainContentShown() {
        now = 1_500L
        tracker.onAppCreate(1_000L, listOf(AppStartTracker.AppStartMetric(SpanName.APP_SUPER_CREATE, 1_100L, 1_400L)))
        now = 1_600L
        tracker.onComponentCreated("MainActivity", 1_550L, isRecreated = false)
        tracker.onMainContentLoadingStarted()
        tracker.onMainContentLoaded()
        now = 2_500L
        tracker.onMainContentShowed()
    }

    @Test
    fun coldStartIsRecordedAsOneScreenSpanWithItsSteps() {
        launchUntilMainContentShown()
        tracker.onMainViewPointShowed(fromCache = true)

        // The launch span starts at the process start given to onAppCreate (1000), not at the
        // clock reading then (1500).
        val root = span(SpanName.SCREEN_OPEN)
        assertEquals("main", root.attribute("screen.name"))
        assertEquals("cold", root.attribute("screen.warm"))
        assertEquals(1_000L, root.startMillis)
        val appCreate = span(SpanName.APP_CREATE)
        assertEquals(root.spanId, appCreate.parentSpanId)
        assertEquals(1_500L, appCreate.endMillis)
        assertEquals(appCreate.spanId, span(SpanName.APP_SUPER_CREATE).parentSpanId)
        val component = span(SpanName.COMPONENT_CREATE)
        assertEquals("MainActivity", component.attribute("component.name"))
        // Starts at the timestamp passed in (1550) and ends at the clock when reported (1600).
        assertEquals(listOf(1_550L, 1_600L), listOf(component.startMillis, component.endMillis))
        assertEquals(root.spanId, span(SpanName.MAIN_CONTENT_LOAD).parentSpanId)
        val shown = span(SpanName.MAIN_SCREEN_SHOW)
        // Starts when the main content was shown (2500); fromCache = true becomes the string
        // "true".
        assertEquals(2_500L, shown.startMillis)
        assertEquals("true", shown.attribute("cache.hit"))
        assertEquals(setOf(root.traceId), exported.map { it.traceId }.toSet())
    }

    @Test
    fun mainViewPointTimeoutEndsTheLaunchAtTheShowTime() {
        launchUntilMainContentShown()
        now = 9_000L

        // The clock reads 9000 when the timeout fires, yet the launch span ends at 2500, when the
        // content was shown, and no show span is exported.
        pendingTimeout!!.invoke()

        assertEquals(2_500L, span(SpanName.SCREEN_OPEN).endMillis)
        assertEquals(0, exported.count { it.name == SpanName.MAIN_SCREEN_SHOW.value })
    }

    @Test
    fun hidingTheAppDropsTheLaunch() {
        now = 1_500L
        tracker.onAppCreate(1_000L, emptyList())

        // APP_CREATE already ended in onAppCreate, so it is exported; after the hide nothing else
        // is, and no child span can be started.
        visibility.notifyAppHidden()
        tracker.onComponentCreated("MainActivity", 1_550L, isRecreated = false)
        tracker.onMainContentLoadingStarted()
        tracker.onMainContentLoaded()
        tracker.onMainContentShowed()
        tracker.onMainViewPointShowed(fromCache = false)

        assertEquals(listOf(SpanName.APP_CREATE.value), exported.map { it.name })
        assertNull(tracker.startChildSpan(SpanName.MAKE_REQUEST))
    }
}
