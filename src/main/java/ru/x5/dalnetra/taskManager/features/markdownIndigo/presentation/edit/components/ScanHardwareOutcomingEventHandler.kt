/*
 * Routes one hardware scanner event to the edit component. A detected barcode becomes a
 * scanned-barcode-list intent, a scanner error becomes a snackbar with the exception's message,
 * and reader start and stop do nothing. Each instance wraps a single event, so one instance serves
 * one event.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class ScanHardwareOutcomingEventHandler(
    private val outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    private val component: DefaultMarkdownIndigoEditApplicationComponent,
) {

    operator fun invoke() = when (outcomingEvent) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            // Hardware reads are marked as not manually entered, and the scanner's format is
            // mapped into the UI barcode model.
            val barcode = UiBarcode(
                value = outcomingEvent.barcode.value,
                format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                isManuallyEntered = false
            )

            // The single read goes into a one-element list because the intent carries a list of
            // barcodes.
            component.handleScannedBarcodeList(
                MarkdownIndigoEditApplicationComponent.Intent.ScannedBarcodeList(
                listOf(barcode)
            ))
        }

        is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
            component.postMessage(SnackbarMessage(outcomingEvent.exception.message))
        }

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {

        }

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
        }
    }

}
