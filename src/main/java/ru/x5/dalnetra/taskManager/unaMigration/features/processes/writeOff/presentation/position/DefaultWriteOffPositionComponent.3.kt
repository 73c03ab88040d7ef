/*
 * Turns hardware scanner events for the write-off position screen into screen actions: detected
 * barcodes become UiBarcode models passed to scanResult, reader errors go through errorHandler
 * into an error dialog, and reader start and stop notifications are ignored. Each event is handled
 * in its own coroutine launched from the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent

class DefaultWriteOffPositionComponent :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    /**
     * The tag groups this screen's log lines, including one line for each scanner event received.
     */
    private val logger = Logger.withTag("WriteOffPositionScreen")

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: OutcomingEvent,
    ) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is OutcomingEvent.DetectedBarcode -> {
                    // The hardware event carries no repeat flag, so each detected barcode is
                    // reported with doubleScanned set to false.
                    scanResult(
                        UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = mapUiBarcodeFormat(outcomingEvent.barcode.format),
                            doubleScanned = false
                        )
                    )
                }

                is OutcomingEvent.Error -> {
                    // The exception is turned into dialog content by errorHandler before being
                    // shown.
                    showErrorDialog(errorHandler(outcomingEvent.exception))
                }

                is OutcomingEvent.ReaderStarted,
                is OutcomingEvent.ReaderStopped,
                -> {
                    // do nothing
                }
            }
        }
    }
}
