/*
 * Checks spans made through the observability factory and through the span-context tracker
 * wrapper. The first test builds the whole graph with loopback OTLP endpoints and ends a screen
 * span that has a failed child request. It reads the logging span exporter's output, which a
 * java.util.logging handler on that exporter's logger collects. This shows both spans share one
 * trace, are of kind CLIENT, and carry a tracer named from service name and version. The second
 * test wraps a mock tracker to check that an end time before the start is moved to the start.
 */
package com.solteza.observability.otel.android.performance

import androidx.test.core.app.ApplicationProvider
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.core.performance.SpanName
import com.solteza.observability.core.performance.mock.VerifiablePerformanceTrackerMock
import io.opentelemetry.exporter.logging.LoggingSpanExporter
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.platform.core.observability.ObservabilityConfig
import ru.x5.dalnetra.platform.core.observability.SpanContextPerformanceTracker
import ru.x5.dalnetra.platform.core.observability.SpanContextSource
import ru.x5.dalnetra.platform.core.observability.createObservability

@RunWith(RobolectricTestRunner::class)
class PerformanceTrackingTest {
    /** What the factory's logging span exporter writes, one line per ended span. */
    private val exported = mutableListOf<String>()
    /**
     * The logger named after LoggingSpanExporter's class, which is where that exporter writes each
     * ended span.
     */
    private val exporterLog = Logger.getLogger(LoggingSpanExporter::class.java.name)
    /**
     * Keeps only each record's message, which holds the span line.
     */
    private val collector = object : Handler() {
        override fun publish(record: LogRecord) {
            exported += record.message
        }

        override fun flush() = Unit

        override fun close() = Unit
    }

    @Before
    fun setUp() {
        // Added for each test and removed in tearDown, so handlers do not pile up on the
        // process-wide logger.
        exporterLog.addHandler(collector)
    }

    @After
    fun tearDown() {
        exporterLog.removeHandler(collector)
    }

    @Test
    fun spansFromTheFactoryTrackerAreExportedAsClientSpansOfOneTrace() {
        // Loopback endpoints: the OTLP exporters are built but never reach another machine.
        val graph = createObservability(
            ObservabilityConfig(
                serviceName = "test_app",
                serviceVersion = "1.0",
                appVersionCode = 1,
                tracesUrl = "http://127.0.0.1:9/v1/traces",
                logsUrl = "http://127.0.0.1:9/v1/logs",
                metricsUrl = null,
                environment = "development",
                resourceAttributes = mapOf("device.type" to "tsd"),
            ),
            ApplicationProvider.getApplicationContext(),
        )

        val screen = graph.performanceTracker.startSpan(
            SpanName.SCREEN_OPEN,
            attributes = mapOf(SpanAttribute.Screen.Name to "main"),
        )
        val request = screen.startChildSpan(SpanName.MAKE_REQUEST)
        request.endSpan(error = IllegalStateException("timeout"))
        screen.endSpan()

        // traceParent is a W3C traceparent "version-traceid-spanid-flags"; flags "01" means the
        // span is sampled.
        val (_, traceId, spanId, flags) = (screen as SpanContextSource).traceParent!!.split("-")
        assertEquals("01", flags)
        assertEquals(traceId, screen.traceId)
        val screenLine = exported.single { it.startsWith("'open_screen'") }
        // An exporter line reads "'name' : traceId spanId KIND [tracer: ...]"; everything before "
        // [tracer" must match exactly for the screen span.
        assertEquals("'open_screen' : $traceId $spanId CLIENT", screenLine.substringBefore(" [tracer"))
        assertTrue(screenLine, screenLine.contains("screen.name=main"))
        val requestLine = exported.single { it.startsWith("'make_request'") }
        // The request span shares the screen's trace id; its own span id is not checked.
        assertTrue(requestLine, requestLine.startsWith("'make_request' : $traceId "))
        // The tracer is named "serviceName:serviceVersion" from the config.
        assertTrue(requestLine, requestLine.contains("CLIENT [tracer: test_app:1.0]"))
    }

    @Test
    fun spanEndedBeforeItsStartEndsAtItsStart() {
        val delegate = VerifiablePerformanceTrackerMock()
        // Starts at 5 000 ms with no attributes.
        val span = SpanContextPerformanceTracker(delegate).startSpan(SpanName.ACTION_HANDLE, 5_000L, emptyMap())

        // An end time 10 ms before the span's start.
        span.endSpan(4_990L)

        assertEquals(5_000L, delegate.startSpanCalls.single().timeInMillis)
        // The delegate receives an end of 5 000 ms: the end time is raised to the start instead of
        // being passed on as given.
        assertEquals(5_000L, delegate.createdSpans.single().endSpanCalls.single().timestamp)
    }
}
