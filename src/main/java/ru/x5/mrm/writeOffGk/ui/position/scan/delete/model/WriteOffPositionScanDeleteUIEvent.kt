/*
 * Inputs for the scan-delete screen: Init and NewBarcode carry a payload, and the rest are
 * payload-free data objects.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete.model

import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class WriteOffPositionScanDeleteUIEvent {
    /**
     * Supplies the scan data the screen starts from.
     */
    class Init(val positionScanData: WriteOffPositionScanData) : WriteOffPositionScanDeleteUIEvent()

    /**
     * A plain class, so two events carrying an equal barcode are still unequal, because equality
     * is by identity.
     */
    class NewBarcode(val barcode: UiBarcode) : WriteOffPositionScanDeleteUIEvent()

    data object Notified : WriteOffPositionScanDeleteUIEvent()

    data object BackClick : WriteOffPositionScanDeleteUIEvent()

    data object GkAuthSuccess : WriteOffPositionScanDeleteUIEvent()

    data object SettingsClick : WriteOffPositionScanDeleteUIEvent()

    data object Complete : WriteOffPositionScanDeleteUIEvent()
}
