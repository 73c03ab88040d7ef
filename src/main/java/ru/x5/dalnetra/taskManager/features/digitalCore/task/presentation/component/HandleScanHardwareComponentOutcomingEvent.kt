/*
 * Turns hardware scanner events into screen actions: errors show a dialog, reader start and stop
 * are ignored, and a barcode goes to the task card or else to single-scan.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal suspend fun DefaultDigitalCoreTaskScreenComponent.handleScanHardwareComponentOutcomingEvent(
    event: ScanHardwareComponentEvents.OutcomingEvent,
) {
    when (event) {
        is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
            // errorHandler turns the exception into dialog data.
            val errorData = errorHandler.invoke(event.exception)
            errorData.showErrorDialog()
        }

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
            -> Unit

        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            // A scan that arrives while a new interaction cannot start is dropped, and no
            // analytics event is sent.
            if (!canStartNewInteraction()) return

            analytics.hardwareScanned()
            val isHandledByServer = handleNewTaskCardAction(
                action = TaskCardBarcodeScanned(barcode = event.barcode.value),
            )

            // If the server did not handle the scan, the raw barcode value and format open a
            // standalone scan route.
            if (!isHandledByServer) {
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.SingleScan(
                        barcodeValue = event.barcode.value,
                        barcodeFormat = event.barcode.format,
                    ),
                )
            }
        }
    }
}
