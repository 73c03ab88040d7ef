/*
 * Handles one scanner event for the recount component. A detected barcode first hides the snackbar
 * and is then dropped if the full screen loader is showing. Otherwise the component's
 * save-and-activate step runs, and the scan becomes a UiBarcode that is looked up only if that
 * step returns true. Scanner errors go through the component's error handler and are shown in an
 * error dialog; reader start and stop events are ignored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class HandleOutcomingEventAction(
    private val event: ScanHardwareComponentEvents.OutcomingEvent,
    private val component: DefaultProductRecountComponent
) {
    suspend operator fun invoke() {
        when (val event = event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // The snackbar is hidden even for scans that the loader check then drops.
                component.hideSnackbar()
                // Scans are ignored while the full screen loader is shown
                if (component.state.value.fullScreenLoader) return
                val isSuccessByFirstCount: Boolean = component.ifNewSaveDataAndActivateLiOnScreenLeave()
                val barcode = UiBarcode(
                    value = event.barcode.value,
                    format = event.barcode.format.mapUiBarcodeFormat(),
                    isFake = false
                )
                // When the step returns false, the scan is discarded without any product lookup.
                if (isSuccessByFirstCount) component.findProduct(barcode)
            }
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                val errorData = component.errorHandler(event.exception as Exception)
                component.showErrorDialog(errorData)
            }
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }
}
