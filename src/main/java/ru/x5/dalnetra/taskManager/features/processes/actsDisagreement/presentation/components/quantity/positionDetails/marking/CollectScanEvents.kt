/*
 * Runs for as long as the calling coroutine keeps collecting. The component's
 * scanHardwareComponent supplies the event stream, and postIntent and postMessage hand the results
 * back into the component's MVI loop.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import kotlinx.coroutines.flow.collectLatest

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Subscribes to scanner events: detected barcodes are posted as
 * [MarkingPositionDetailsComponent.Intent.BarcodeScanned], scanner errors are shown as a snackbar.
 */
internal suspend fun DefaultMarkingPositionDetailsComponent.collectScanEvents() {
    // collectLatest cancels the handling of an earlier event if a new one arrives before that
    // handling finishes, so only the newest event's handling is sure to complete.
    scanHardwareComponent.outcomingEvents.collectLatest { event ->
        when (event) {
            // Reader start and stop notifications need no reaction here and are dropped.
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit

            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(
                    MarkingPositionDetailsComponent.Intent.BarcodeScanned(
                        value = event.barcode.value,
                        format = event.barcode.format.mapUiBarcodeFormat(),
                    ),
                )

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // An exception with a null message still gives visible text through toString, for
                // example the exception's class name.
                postMessage(SnackbarMessage(event.exception.message ?: event.exception.toString()))
            }
        }
    }
}
