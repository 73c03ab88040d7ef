/*
 * Reacts to hardware scanner events on the top-task component. A detected barcode becomes a UI
 * barcode and is either passed to scan-result handling or rejected with an error dialog, depending
 * on whether its format is allowed. Scanner errors open an error dialog built by the error
 * handler, and reader start and stop events are ignored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__accept
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scanned_barcode_with_invalid_format
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.oldTopTaskAvailableBarcodeFormats

private suspend fun DefaultTopTaskV2Component.handleScanHardwareOutcomingEvent(
    event: ScanHardwareComponentEvents.OutcomingEvent,
) {
    when (event) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            // The scan comes from the hardware reader, so isImported is false, and the raw format
            // is mapped to the UI format before the allow-list check.
            val barcode = UiBarcode(
                code = event.barcode.value,
                format = mapUiBarcodeFormat(event.barcode.format),
                isImported = false
            )

            // Only formats in oldTopTaskAvailableBarcodeFormats are accepted, and the barcode is
            // handed on as a one-element list.
            if (oldTopTaskAvailableBarcodeFormats().contains(barcode.format)) {
                handleScannerResult(listOf(barcode))
            } else {
                // For any other format, an error dialog with one accept button is shown. That
                // button only hides the dialog, so the scan is dropped.
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        description = getString(Res.string.features_tasks_details_top_v2__scanned_barcode_with_invalid_format),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                buttonText = getString(Res.string.features_tasks_details_top_v2__accept),
                                onClick = { hideDialog() }
                            )
                        )
                    )
                )
            }
        }

        is ScanHardwareComponentEvents.OutcomingEvent.Error -> showErrorDialog(errorHandler.invoke(event.exception as Exception))
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
    }
}
