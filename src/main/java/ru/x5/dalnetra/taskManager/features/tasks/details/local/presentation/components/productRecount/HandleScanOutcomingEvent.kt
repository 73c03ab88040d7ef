/*
 * Handles outgoing scanner events: a detected barcode is added to the task, and a scanner error is
 * turned into an error dialog.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal suspend fun DefaultProductRecountComponent.handleScanOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
    when (event) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            // Hide any shown snackbar before the new barcode is added.
            hideSnackbar()
            addProductToTask(event.barcode.value)
        }

        is ScanHardwareComponentEvents.OutcomingEvent.Error -> showErrorDialog(errorHandler(event.exception))

    }
}
