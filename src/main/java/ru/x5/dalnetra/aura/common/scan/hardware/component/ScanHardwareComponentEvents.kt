/*
 * Declares the events a hardware-scanning component sends outward: reader start and stop notices,
 * each detected Barcode, and failures typed as ScanHardwareException.
 */
package ru.x5.dalnetra.aura.common.scan.hardware.component

import ru.x5.dalnetra.aura.common.scan.base.Barcode
import ru.x5.dalnetra.platform.common.exceptions.ScanException
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface ScanHardwareComponentEvents {

    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {

        /**
         * Carries only the hardware branch of ScanException, the type that toScanHardwareException
         * produces.
         */
        data class Error(
            val exception: ScanException.ScanHardwareException
        ) : OutcomingEvent

        data object ReaderStarted : OutcomingEvent

        data object ReaderStopped : OutcomingEvent

        data class DetectedBarcode(
            val barcode: Barcode
        ) : OutcomingEvent
    }
}
