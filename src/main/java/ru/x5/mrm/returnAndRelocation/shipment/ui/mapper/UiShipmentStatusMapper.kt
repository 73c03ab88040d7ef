/*
 * Maps each domain shipment status to the UI status of the same name, with one branch per constant
 * and no value changed on the way.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentStatus

object UiShipmentStatusMapper : (ShipmentStatus) -> UiShipmentStatus {

    override fun invoke(status: ShipmentStatus): UiShipmentStatus {
        // The when has no else branch, so adding a ShipmentStatus constant breaks compilation
        // until it gets a branch here, which keeps the two status sets aligned.
        return when (status) {
            ShipmentStatus.OPENED -> UiShipmentStatus.OPENED
            ShipmentStatus.WAITING_TRANSPORT -> UiShipmentStatus.WAITING_TRANSPORT
            ShipmentStatus.ARRIVE_TRANSPORT -> UiShipmentStatus.ARRIVE_TRANSPORT
            ShipmentStatus.BOOKED -> UiShipmentStatus.BOOKED
            ShipmentStatus.PENDING_DRIVER_BARCODE -> UiShipmentStatus.PENDING_DRIVER_BARCODE
            ShipmentStatus.CONFIRMED_BY_DRIVER -> UiShipmentStatus.CONFIRMED_BY_DRIVER
            ShipmentStatus.NO_DRIVER_BARCODE -> UiShipmentStatus.NO_DRIVER_BARCODE
            ShipmentStatus.ARCHIVED -> UiShipmentStatus.ARCHIVED
            ShipmentStatus.CANCELED -> UiShipmentStatus.CANCELED
            ShipmentStatus.APR -> UiShipmentStatus.APR
            ShipmentStatus.STR -> UiShipmentStatus.STR
        }
    }
}
