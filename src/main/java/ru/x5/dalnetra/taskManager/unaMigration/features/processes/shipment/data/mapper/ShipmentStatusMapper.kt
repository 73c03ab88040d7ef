/*
 * Converts a data-layer shipment status into the domain status of the same name, one value to one,
 * with nothing merged, dropped or renamed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentStatus

@Deprecated("")
object ShipmentStatusMapper {
    /**
     * This when has no else branch, so a status added to the data enum fails to compile here until
     * it gets its own domain counterpart.
     */
    operator fun invoke(dataStatus: DataShipmentStatus): ShipmentStatus = when (dataStatus) {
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
