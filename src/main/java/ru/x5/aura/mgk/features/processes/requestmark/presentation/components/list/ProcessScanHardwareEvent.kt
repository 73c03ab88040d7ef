/*
 * Maps scan hardware events onto list component actions: a detected barcode becomes a
 * BarcodeScanned intent carrying its raw value, and an error goes to onException.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal fun DefaultRequestMarkListComponent.processScanHardwareEvent(
    event: ScanHardwareComponentEvents.OutcomingEvent,
) {
    // An error whose throwable is not an Exception is dropped, and so are reader start and stop
    // events.
    when (event) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
            postIntent(RequestMarkListComponent.Intent.BarcodeScanned(event.barcode.value))

        is ScanHardwareComponentEvents.OutcomingEvent.Error ->
            onException(event.exception as? Exception ?: return)

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> return
    }
}
