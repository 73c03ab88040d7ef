/*
 * Turns hardware scanner events into task actions. A detected barcode becomes a ScannerResult
 * intent, an error opens an error dialog, and reader start and stop events are ignored. A scan is
 * accepted only while no full-screen loader is shown and no earlier scan is in flight; otherwise
 * an error snackbar asks the user to wait.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__wait_for_previous_scan
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

private suspend fun DefaultLocalInventoryTaskComponent.handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
    when (outcomingEvent) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            // Both flags must be clear, so a scan that arrives during loading or while
            // isScanInFlight is true is dropped, not queued.
            if (!state.value.fullScreenLoader && !isScanInFlight) {
                val scanResult = outcomingEvent.barcode.let {
                    // isGs1 is always false for hardware scans, and the barcode is passed on as a
                    // single-element list.
                    UiBarcode(
                        it.value,
                        it.format.mapUiBarcodeFormat(),
                        isGs1 = false,
                    )
                }
                handleScannerResult(LocalInventoryTaskComponent.Intent.ScannerResult(listOf(scanResult)))
            } else {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.local_inventory__wait_for_previous_scan),
                    )
                )
            }
        }

        is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
            showErrorDialog(errorHandler(outcomingEvent.exception))
        }

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
    }
}
