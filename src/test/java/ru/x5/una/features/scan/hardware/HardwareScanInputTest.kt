/*
 * Checks which hardware barcode reader scanHardwareModule gives for a device make and model, and
 * that the terminal reader turns scan broadcasts into ReaderData. readerOn fakes the build values
 * and starts Koin, and record subscribes to the reader's flow on an IO scope. awaitReceiver waits
 * for the reader to register or drop its broadcast receiver before scans are sent or stop being
 * expected. Broadcasts are delivered on Robolectric's main looper, which is why the waits idle it.
 * The @After cancels the scope and stops Koin, because every test starts Koin anew.
 */
package ru.x5.una.features.scan.hardware

import android.app.Application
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.reader.DummyHardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader.ReaderData
import ru.x5.una.features.scan.hardware.reader.zebra.ZebraHardwareReader

@RunWith(RobolectricTestRunner::class)
class HardwareScanInputTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The collectors launched by record run here and only end when stop cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        // Every readerOn call starts Koin, and a second startKoin without stopKoin throws, so this
        // has to run after each test.
        stopKoin()
    }

    private fun readerOn(manufacturer: String, model: String): HardwareBarcodeReader {
        // The build values are faked before Koin starts and the reader is resolved, so the module
        // sees this make and model.
        ShadowBuild.setManufacturer(manufacturer)
        ShadowBuild.setModel(model)
        startKoin {
            androidContext(context)
            modules(scanHardwareModule)
        }
        return KoinPlatform.getKoin().get()
    }

    /** A code handed in by the terminal's DataWedge service, as it broadcasts a scan. */
    private fun dataWedgeScan(data: String, label: String?) = Intent("com.zebra.datacapture1.ACTION")
        .putExtra("com.symbol.datawedge.data_string", data)
        .apply { if (label != null) putExtra("com.symbol.datawedge.label_type", label) }

    private fun HardwareBarcodeReader.record(): List<ReaderData> {
        // Synchronized because the collector appends on an IO thread while the test thread reads
        // size and copies the list.
        val data = Collections.synchronizedList(mutableListOf<ReaderData>())
        // UNDISPATCHED runs the coroutine on this thread up to its first suspension inside
        // collect. The collector is therefore already subscribed when record returns, and the
        // scans sent next are not missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { readerDataFlow.collect { data += it } }
        return data
    }

    /** Waits for [count] reads, delivering broadcasts on the main looper meanwhile. */
    private fun List<ReaderData>.await(count: Int): List<ReaderData> {
        idleUntil { size >= count }
        // Returns a copy, so reads arriving later don't change what the caller compares.
        return toList()
    }

    /** Waits until the reader's receiver is (or is no longer) registered for the terminal's scans. */
    private fun awaitReceiver(registered: Boolean, timeoutMs: Long = 5_000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        // Receiver matching depends only on the intent's action, so an empty scan intent is enough
        // to probe registration. The loop polls every 10 ms until the state matches or the timeout
        // ends.
        while (shadowOf(context as Application).hasReceiverForIntent(dataWedgeScan("", null)) != registered &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(10)
        }
        // Checks once more after the loop, so a timeout fails with this message instead of letting
        // the test send scans that no receiver gets.
        check(shadowOf(context as Application).hasReceiverForIntent(dataWedgeScan("", null)) == registered) { "the receiver's registration is still not $registered" }
    }

    /**
     * Any read that is not a Success throws ClassCastException and fails the test.
     */
    private fun List<ReaderData>.codes() = map {
        (it as ReaderData.Success).detectedBarcode.let { barcode -> barcode.value to barcode.format }
    }

    @Test
    fun `a code scanned on a zebra terminal reaches the reader with its format`() {
        val reader = readerOn("Zebra Technologies", "TC21")
        assertTrue(reader is ZebraHardwareReader)
        val reads = reader.record()
        reader.startReading()
        awaitReceiver(registered = true)

        // The three scans cover two known label types and one missing label, which must map to
        // UNKNOWN.
        context.sendBroadcast(dataWedgeScan("010460000000000821abc", "LABEL-TYPE-DATAMATRIX"))
        context.sendBroadcast(dataWedgeScan("4600000000008", "LABEL-TYPE-UPCE1"))
        context.sendBroadcast(dataWedgeScan("4600000000015", null))

        // Each scan is passed on from its own coroutine, so they may arrive in any order.
        assertEquals(
            setOf(
                "010460000000000821abc" to UiBarcodeFormat.DATA_MATRIX,
                "4600000000008" to UiBarcodeFormat.UPC_E,
                "4600000000015" to UiBarcodeFormat.UNKNOWN,
            ),
            reads.await(3).codes().toSet(),
        )
    }

    @Test
    fun `blank scans and scans after stop are not passed on`() {
        val reader = readerOn("Zebra Technologies", "TC26")
        val reads = reader.record()
        reader.startReading()
        awaitReceiver(registered = true)

        // A blank scan is sent first. The exact one-item list below and the final size check both
        // fail if that scan was passed on.
        context.sendBroadcast(dataWedgeScan("   ", "LABEL-TYPE-EAN13"))
        context.sendBroadcast(dataWedgeScan("4600000000008", "LABEL-TYPE-EAN13"))
        assertEquals(listOf("4600000000008" to UiBarcodeFormat.EAN_13), reads.await(1).codes())

        reader.stopReading()
        awaitReceiver(registered = false)
        // This scan is sent after the receiver is gone. The wait idles the looper for up to 500
        // ms, so a read that did arrive would be counted.
        context.sendBroadcast(dataWedgeScan("4600000000015", "LABEL-TYPE-EAN13"))
        // half a second for a scan that must not come
        val end = System.currentTimeMillis() + 500
        idleUntil { reads.size > 1 || System.currentTimeMillis() > end }
        assertEquals(1, reads.size)
    }

    @Test
    fun `a device of another make gets the reader that reads nothing`() {
        // For a make it does not recognise, the module gives the reader that emits nothing, so no
        // receiver or broadcast is involved.
        assertTrue(readerOn("Google", "Pixel 8") is DummyHardwareBarcodeReader)
    }
}
