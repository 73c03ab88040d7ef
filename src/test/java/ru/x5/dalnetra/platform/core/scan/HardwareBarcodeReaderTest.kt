/*
 * Tests the Zebra and Urovo hardware barcode readers under Robolectric. The Zebra reader is fed
 * DataWedge-style broadcast intents and turns them into events, with the label type mapped to a
 * barcode format. The Urovo reader, with no scanner present, reports a failed start. record
 * collects the reader's eventsFlow into a synchronized list on an IO scope. await polls that list
 * with idleUntil until enough events arrive and returns a copy, and the scope is cancelled after
 * each test.
 */
package ru.x5.dalnetra.platform.core.scan

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReaderException
import ru.x5.dalnetra.platform.core.scan.hardware.urovo.UrovoHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.zebra.ZebraHardwareBarcodeReader

@RunWith(RobolectricTestRunner::class)
class HardwareBarcodeReaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The intent carries the action and the two extras, data string and label type, that the Zebra
     * reader turns into a DetectedBarcode.
     */
    private fun dataWedgeScan(data: String, label: String) = Intent("com.zebra.datacapture1.ACTION")
        .putExtra("com.symbol.datawedge.data_string", data)
        .putExtra("com.symbol.datawedge.label_type", label)

    /**
     * Collectors run on IO threads in this scope. Cancelling it after each test stops them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun stopCollecting() = scope.cancel()

    /** Records the reader's events from now on; the reader sends them from its own threads. */
    private fun HardwareBarcodeReader.record(): List<HardwareBarcodeReader.Event> {
        val events = Collections.synchronizedList(mutableListOf<HardwareBarcodeReader.Event>())
        // UNDISPATCHED starts the collection before record returns, so an event sent right after,
        // such as ACTIVE, is not missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { eventsFlow.collect { events += it } }
        return events
    }

    /** Waits for [count] events, delivering broadcasts on the main looper meanwhile. */
    private fun List<HardwareBarcodeReader.Event>.await(count: Int): List<HardwareBarcodeReader.Event> {
        idleUntil { size >= count }
        // The result is a snapshot copy, so later events do not change what a test is asserting
        // on.
        return toList()
    }

    @Test
    fun `a code scanned on a zebra terminal reaches the reader's events`() {
        val reader = ZebraHardwareBarcodeReader(context)
        val events = reader.record()
        reader.startReading()
        // The test waits for ACTIVE before broadcasting, so the scan is sent only once the reader
        // reports it is reading.
        events.await(1)
        context.sendBroadcast(dataWedgeScan("4600000000008", "LABEL-TYPE-EAN13"))
        events.await(2)
        // An unknown label type still delivers the data unchanged, with the format UNKNOWN.
        context.sendBroadcast(dataWedgeScan("]C1-0104600000000008", "LABEL-TYPE-SOMETHING-NEW"))
        assertEquals(
            listOf(
                HardwareBarcodeReader.Event.ACTIVE,
                HardwareBarcodeReader.Event.DetectedBarcode("4600000000008", HardwareBarcodeFormat.EAN_13),
                HardwareBarcodeReader.Event.DetectedBarcode("]C1-0104600000000008", HardwareBarcodeFormat.UNKNOWN),
            ),
            events.await(3),
        )
        assertTrue(reader.isActive())

        reader.stopReading()
        // stopReading emits INACTIVE as the fourth event.
        assertEquals(HardwareBarcodeReader.Event.INACTIVE, events.await(4).last())
        assertFalse(reader.isActive())
        context.sendBroadcast(dataWedgeScan("4600000000008", "LABEL-TYPE-EAN13"))
        // half a second for a scan that must not come
        val end = System.currentTimeMillis() + 500
        // The poll ends early if a fifth event shows up, or after 500 ms; either way, the count is
        // then checked.
        idleUntil { events.size > 4 || System.currentTimeMillis() > end }
        assertEquals("a stopped reader hears no scans", 4, events.size)
    }

    @Test
    fun `a terminal without its scanner reports a failed start`() {
        // The Urovo scanner is missing here, so startReading emits a single Error event with
        // InitFailedException, and the reader stays inactive.
        val reader = UrovoHardwareBarcodeReader(context)
        val events = reader.record()
        reader.startReading()
        val event = events.await(1).single()
        assertTrue((event as HardwareBarcodeReader.Event.Error).exception is HardwareBarcodeReaderException.InitFailedException)
        assertFalse(reader.isActive())
    }
}
