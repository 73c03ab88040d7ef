/*
 * Maps each data-layer shipment status to the domain status of the same name, one value to one
 * value, with no other logic.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentStatus
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentStatus

internal object ShipmentStatusMapper : (DataShipmentStatus) -> ShipmentStatus {

    /**
     * The when has no else branch, so it must cover every data status, and a value added on the
     * data side fails to compile until its domain counterpart is mapped here.
     */
    override fun invoke(dataStatus: DataShipmentStatus): ShipmentStatus = when (dataStatus) {
        DataShipmentStatus.OPENED -> ShipmentStatus.OPENED
        DataShipmentStatus.WAITING_TRANSPORT -> ShipmentStatus.WAITING_TRANSPORT
        DataShipmentStatus.ARRIVE_TRANSPORT -> ShipmentStatus.ARRIVE_TRANSPORT
        DataShipmentStatus.BOOKED -> ShipmentStatus.BOOKED
        DataShipmentStatus.PENDING_DRIVER_BARCODE -> ShipmentStatus.PENDING_DRIVER_BARCODE
        DataShipmentStatus.CONFIRMED_BY_DRIVER -> ShipmentStatus.CONFIRMED_BY_DRIVER
        DataShipmentStatus.NO_DRIVER_BARCODE -> ShipmentStatus.NO_DRIVER_BARCODE
        DataShipmentStatus.ARCHIVED -> ShipmentStatus.ARCHIVED
        DataShipmentStatus.CANCELED -> ShipmentStatus.CANCELED
        DataShipmentStatus.APR -> ShipmentStatus.APR
        DataShipmentStatus.STR -> ShipmentStatus.STR
    }

}
