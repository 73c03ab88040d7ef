/*
 * Inputs the delete-scan screen sends on. Init supplies the position's scan data, and NewBarcode
 * carries one scanned barcode each time. The parameterless objects signal user clicks, completion,
 * acknowledgement of a notification, and a successful GkAuth.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ShipmentPositionScanDeleteUIEvent {
    class NewBarcode(val barcode: UiBarcode) : ShipmentPositionScanDeleteUIEvent()
    class Init(val positionScanData: ShipmentPositionScanData) : ShipmentPositionScanDeleteUIEvent()
    data object Complete: ShipmentPositionScanDeleteUIEvent()
    data object BackClick: ShipmentPositionScanDeleteUIEvent()
    data object SettingsClick: ShipmentPositionScanDeleteUIEvent()
    data object Notified: ShipmentPositionScanDeleteUIEvent()
    data object GkAuthSuccess: ShipmentPositionScanDeleteUIEvent()
}
