/*
 * User and lifecycle inputs that the scan-add screen sends to its handler. Init supplies the
 * position scan data to start from. NewBarcode carries each scanned barcode. The other objects
 * mark button clicks, a successful GK authorisation and the acknowledgement that a notification
 * was shown.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ShipmentPositionScanAddUIEvent {
    data object BackClick : ShipmentPositionScanAddUIEvent()
    data object Complete : ShipmentPositionScanAddUIEvent()
    data object SettingsClick : ShipmentPositionScanAddUIEvent()
    data object GkAuthSuccess : ShipmentPositionScanAddUIEvent()
    class Init(val positionScanData: ShipmentPositionScanData) : ShipmentPositionScanAddUIEvent()
    class NewBarcode(val barcode: UiBarcode) : ShipmentPositionScanAddUIEvent()
    data object Notified : ShipmentPositionScanAddUIEvent()
}
