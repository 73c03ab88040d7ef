/*
 * Exercises crash reporting on Robolectric from crash to report. An uncaught exception goes
 * through the handler that CrashHandlerInitializer installs. That handler writes a marker file and
 * passes the error on to the previous default handler. After a simulated restart, the crash is
 * reported once as an APP_CRASH event and the marker is deleted. Other tests call
 * CrashSignal.report directly with an in-memory marker storage to check three things: how exit
 * records merge with the marker, that a marker survives a failed send, and how marker fields
 * round-trip. Every test starts from resetProcess, and tearDown puts the default handler and both
 * singletons back so tests do not leak into each other.
 */
package com.solteza.observability.otel.android.crash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.solteza.observability.core.crash.CrashInfo
import com.solteza.observability.core.crash.CrashMarker
import com.solteza.observability.core.crash.CrashMarkerStorage
import com.solteza.observability.core.crash.CrashType
import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventAttribute
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.health.mock.HealthTrackerMock
import com.solteza.observability.otel.android.performance.resetReportedProviderErrorsForTest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The file the default marker storage writes in the app's files directory; whether it exists
     * is how these tests see that a crash is pending.
     */
    private val markerFile = File(context.filesDir, FileCrashMarkerStorage.DEFAULT_FILE_NAME)
    /**
     * Read when the test object is built, before anything is installed, so tearDown can restore
     * the handler the process had.
     */
    private val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Collects every event reported; the assertions read its recordedEvents.
     */
    private val tracker = HealthTrackerMock()

    @Before
    fun setUp() {
        resetProcess()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
        ObservabilityCrashHandler.resetForTests()
        CrashSignal.resetForTests()
    }

    /** What a new process starts with: nothing installed, reports run at once and need no wait. */
    private fun resetProcess() {
        ObservabilityCrashHandler.resetForTests()
        CrashSignal.resetForTests()
        // Runs the report work on the calling thread, so reportPending has finished by the time it
        // returns.
        CrashSignal.launcher = { it.run() }
        CrashSignal.exportWindowMillis = 0L
        // Also clears the process-wide record of provider errors already reported, which other
        // tests rely on being empty.
        resetReportedProviderErrorsForTest()
    }

    @Test
    fun crashIsWrittenAsMarkerAndReportedOnTheNextStart() {
        val chained = mutableListOf<Throwable>()
        // Receives whatever the installed crash handler chains to, so the test can check the crash
        // still reaches the previous handler after the marker is written.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> chained += error }
        CrashHandlerInitializer().create(context)
        val crash = IllegalStateException("boom")

        // Invokes the installed handler directly instead of crashing a real thread; the thread
        // name "worker" must come back as an event attribute.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread("worker"), crash)

        assertEquals(listOf<Throwable>(crash), chained)
        assertTrue(markerFile.exists())

        // Acts as a restart: the in-memory singletons are cleared, but the marker file on disk
        // stays for the new "process" to find.
        resetProcess()
        CrashHandlerInitializer().create(context)
        CrashSignal.reportPending(tracker)
        // A second call must find nothing: single() below fails if the marker had not been
        // consumed by the first call.
        CrashSignal.reportPending(tracker)

        val event = tracker.recordedEvents.single()
        assertEquals(HealthEventName.APP_CRASH, event.name)
        assertEquals("boom", event.message)
        assertEquals("java.lang.IllegalStateException", event.attributes[HealthEventAttribute.Exception.Type])
        assertEquals("worker", event.attributes[HealthEventAttribute.System.Thread.Name])
        assertEquals("exception", event.attributes[HealthEventAttribute.Crash.Type])
        assertFalse(markerFile.exists())
    }

    @Test
    fun exitRecordOfTheMarkedCrashIsDroppedAndNewestExitBecomesTheWatermark() {
        // The marked crash happened at 100 000 ms; the watermark says exits up to 50 000 ms were
        // already reported.
        val marker = MemoryStorage(CrashMarker(timeMillis = 100_000L, crashId = "marker").serialize())
        val watermark = MemoryStorage("50000")
        val asked = mutableListOf<Long>()
        CrashSignal.exitWatermarkStorage = watermark
        // Records the sinceMillis each query uses, so the test can check the watermark is what is
        // asked from.
        CrashSignal.exitSource = object : ExitReasonSource {
            override fun crashesSince(sinceMillis: Long): List<CrashInfo> {
                asked += sinceMillis
                return listOf(
                    CrashInfo(110_000L, CrashType.EXCEPTION, "same"),
                    CrashInfo(111_000L, CrashType.NATIVE, "native"),
                    CrashInfo(200_000L, CrashType.EXCEPTION, "later"),
                )
            }
        }

        // With selfMonitor null, any failure inside report is not sent anywhere else.
        CrashSignal.report(tracker, marker, selfMonitor = null)

        assertEquals(listOf(50_000L), asked)
        // The EXCEPTION exit at 110 000 ms is treated as the marker's own crash and not reported
        // again. The NATIVE exit at 111 000 and the EXCEPTION at 200 000 are reported, then the
        // marker itself.
        assertEquals(listOf("native", "later", "marker"), tracker.recordedEvents.map { it.attributes[HealthEventAttribute.Crash.Id] })
        assertNull(marker.content)
        // The newest exit time, 200 000, is stored as the next watermark, and the marker is
        // cleared.
        assertEquals("200000", watermark.content)
    }

    @Test
    fun markerThatCannotBeSentStaysForTheNextStart() {
        val raw = CrashMarker(timeMillis = 42L, exceptionMessage = "boom").serialize()
        val marker = MemoryStorage(raw)
        // A tracker whose every recordEvent throws, as when the exporter is down.
        val failing = object : HealthTracker {
            override fun recordEvent(event: HealthEvent) = throw IllegalStateException("exporter down")

            override fun sendLog(message: String?, log: String, attributes: Map<HealthEventAttribute, Any>) = Unit
        }

        // The send failure is expected to go to selfMonitor as one SDK_INTERNAL_ERROR event.
        CrashSignal.report(failing, marker, selfMonitor = tracker)

        // assertSame: the stored string is left exactly as written, neither cleared nor rewritten.
        assertSame(raw, marker.content)
        assertEquals(HealthEventName.SDK_INTERNAL_ERROR, tracker.recordedEvents.single().name)
    }

    @Test
    fun markerFieldsKeepTheirPlacesWhateverTheyHold() {
        // The message holds the '|' field separator and a newline, either of which could shift the
        // fields of a serialized line.
        val written = CrashMarker(
            timeMillis = 7L,
            exceptionType = "java.io.IOException",
            exceptionMessage = "a|b\nc",
            threadName = "main",
        )

        val read = CrashMarker.parse(written.serialize())

        // After the round trip, '|' has become '/' and the newline a space, while every other
        // field is unchanged.
        assertEquals(written.copy(exceptionMessage = "a/b c"), read)
        // Parsing "v2|7|id" is expected to give a marker with a null time and nothing else, not
        // time 7.
        assertEquals(CrashMarker(timeMillis = null), CrashMarker.parse("v2|7|id"))
    }

    /**
     * An in-memory marker storage; a null content means no marker, and tests read content to see
     * what report left behind.
     */
    private class MemoryStorage(var content: String?) : CrashMarkerStorage {
        override fun write(content: String) {
            this.content = content
        }

        override fun read(): String? = content

        override fun clear() {
            content = null
        }
    }
}
