/*
 * Tests the scanner component alone, without a root: setUp starts a global Koin with NoTelemetry
 * and an Android device, and tearDown stops it so the next test can start Koin again. scanner
 * builds a component on its own resumed lifecycle with the given settings and an onResult callback
 * that records each handed-back list. Codes arrive three ways: the manual entry bottom sheet,
 * scanned wrapping a hardware DetectedBarcode event, and the BarcodesDetected intent for camera
 * batches. Each test waits with idleUntil for results, dialogs or sheets, then asserts.
 */
package ru.x5.dalnetra.aura.common.features.scanner

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent.Intent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.base.Barcode
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ScannerComponentTest {

    @Before
    fun setUp() {
        ManifestProviders.install()
        // Koin allows only one started application at a time, so this pairs with stopKoin in
        // tearDown.
        startKoin {
            modules(module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each component gets a fresh LifecycleRegistry that the test never destroys.
     */
    private fun scanner(settings: ScannerSettings, onResult: (List<UiBarcode>) -> Unit): DefaultScannerComponent {
        val lifecycle = LifecycleRegistry()
        val component = DefaultScannerComponent(DefaultComponentContext(lifecycle), onBack = {}, settings = settings, onResult = onResult)
        lifecycle.resume()
        return component
    }

    /** A code read by the hardware scanner, handed in as the scanner's reader reports it. */
    private fun DefaultScannerComponent.scanned(value: String, format: BarcodeFormat = BarcodeFormat.EAN_13) =
        handleScanHardwareComponentOutcomingEvent(OutcomingEvent.DetectedBarcode(Barcode(value, format)))

    /**
     * Manual entry must be enabled in the settings; the code typed into the sheet comes back
     * flagged as manual with an unknown format, and a scanned one with its own format.
     */
    @Test
    fun `a code typed in by hand or read by the scanner is handed back`() {
        val results = mutableListOf<List<UiBarcode>>()
        val component = scanner(ScannerSettings(isManualEnterEnabled = true)) { results += it }

        component.postIntent(Intent.ManualEnterClick)
        idleUntil { component.manualEnterBottomSheet.value.child != null }
        // Calls the sheet child's own onResult, as the sheet would when the user confirms the
        // entry.
        component.manualEnterBottomSheet.value.child!!.instance.onResult("4607001234567")
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(UiBarcode("4607001234567", UiBarcodeFormat.UNKNOWN, isManuallyEntered = true)), results.single())
        assertNull("the sheet closes after the entry", component.manualEnterBottomSheet.value.child)

        // Uses the default EAN_13 format, so results[1] carries UiBarcodeFormat.EAN_13.
        component.scanned("4600000000017")
        idleUntil { results.size == 2 }
        assertEquals(listOf(UiBarcode("4600000000017", UiBarcodeFormat.EAN_13)), results[1])
    }

    /**
     * Trace with a limit of 2 and only EAN_13 allowed: "111" is accepted, "QR-1" is refused for
     * its format, a second "111" is refused as a repeat, "222" fills the limit and "333" is
     * dropped, so completing yields ["111", "222"].
     */
    @Test
    fun `multi-scan keeps scan order, refuses repeats and wrong formats, and stops at the limit`() {
        var completed: List<UiBarcode>? = null
        val component = scanner(
            ScannerSettings(isMultiScan = true, detectedBarcodesLimit = 2, availableBarcodeFormats = listOf(UiBarcodeFormat.EAN_13)),
        ) { completed = it }

        component.scanned("111")
        component.scanned("QR-1", BarcodeFormat.QR_CODE)
        idleUntil { component.dialogSlot.value.child != null }
        assertNotNull("a wrong format is reported", component.dialogSlot.value.child?.configuration as? DialogConfig.Error)
        // Clears the dialog slot so the next idleUntil waits for a new error dialog rather than
        // seeing this one.
        component.hideDialog()

        component.scanned("111")
        idleUntil { component.dialogSlot.value.child != null }
        assertNotNull("a repeat is reported", component.dialogSlot.value.child?.configuration as? DialogConfig.Error)
        component.hideDialog()

        component.scanned("222")
        component.scanned("333")
        component.postIntent(Intent.CompleteClick)
        idleUntil { completed != null }
        assertEquals(listOf("111", "222"), completed!!.map { it.value })
    }

    /**
     * With default settings a batch of two codes yields one result list holding only the first
     * code.
     */
    @Test
    fun `single scan hands back only the first accepted code of a camera batch`() {
        val results = mutableListOf<List<UiBarcode>>()
        val component = scanner(ScannerSettings()) { results += it }

        component.postIntent(
            Intent.BarcodesDetected(listOf(UiBarcode("4600000000017", UiBarcodeFormat.EAN_13), UiBarcode("4600000000024", UiBarcodeFormat.EAN_13))),
        )
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(listOf(UiBarcode("4600000000017", UiBarcodeFormat.EAN_13))), results)
    }
}
