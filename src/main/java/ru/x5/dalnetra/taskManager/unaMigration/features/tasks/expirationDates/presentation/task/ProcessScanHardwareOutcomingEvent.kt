/*
 * Turns hardware scanner events into UI barcodes and passes them to the component's scan handling.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal fun DefaultExpirationDateTaskComponent.processScanHardwareOutcomingEvent(
    event: ScanHardwareComponentEvents.OutcomingEvent,
) {
    // Other outcoming event kinds are ignored.
    if (event is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) {
        val detectedBarcode = event.barcode.let {
            // Copies the hardware barcode's value and maps its format to the UI form.
            UiBarcode(
                it.value,
                it.format.mapUiBarcodeFormat(),
                false,
            )
        }

        // A single detection is wrapped in a one-element list to fit the list-based scan handler.
        handleScanResult(listOf(detectedBarcode))
    }
}
