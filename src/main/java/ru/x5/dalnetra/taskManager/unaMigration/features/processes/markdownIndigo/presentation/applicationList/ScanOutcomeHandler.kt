/*
 * Turns one scanner outcoming event into component actions. A detected barcode becomes a UI
 * barcode and is passed on as a one-item scanned list. A reader error is shown as a snackbar with
 * the exception's message, and reader start and stop do nothing. Each instance handles only the
 * event it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent.Error
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

class ScanOutcomeHandler(
    private val event: OutcomingEvent,
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) {

    suspend fun handle() {
        when (event) {
            is DetectedBarcode -> {
                // The hardware barcode keeps its value, and its format is mapped to the UI format
                // type.
                val barcode = UiBarcode(
                    value = event.barcode.value,
                    format = event.barcode.format.mapUiBarcodeFormat(),
                )
                // Wrapping the single barcode in a list lets a hardware scan go through the same
                // scanned-list intent handling as a batch of barcodes.
                component.handleScannedBarcodeList(
                    MarkdownIndigoApplicationListComponent.Intent.ScannedBarcodeList(listOf(barcode))
                )
            }
            is Error -> component.postMessage(SnackbarMessage(event.exception.message))
            is ReaderStarted -> Unit
            is ReaderStopped -> Unit
        }
    }
}
