/*
 * Translates each domain shipment status to the UI status of the same name, one to one. No status
 * is merged with another, renamed or dropped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentStatus

@Deprecated("")
object UiShipmentStatusMapper {
    /**
     * The when has no else, so a new ShipmentStatus value breaks compilation here until it is
     * mapped. All eleven shown values are listed explicitly rather than looked up by name. Because
     * of this, the domain and UI sets can be renamed independently as long as this table is
     * updated too.
     */
    operator fun invoke(status: ShipmentStatus): UiShipmentStatus =
        when (status) {
            ShipmentStatus.OPENED -> UiShipmentStatus.OPENED
            ShipmentStatus.BOOKED -> UiShipmentStatus.BOOKED
            ShipmentStatus.PENDING_DRIVER_BARCODE -> UiShipmentStatus.PENDING_DRIVER_BARCODE
            ShipmentStatus.NO_DRIVER_BARCODE -> UiShipmentStatus.NO_DRIVER_BARCODE
            ShipmentStatus.CANCELED -> UiShipmentStatus.CANCELED
            ShipmentStatus.ARCHIVED -> UiShipmentStatus.ARCHIVED
            ShipmentStatus.STR -> UiShipmentStatus.STR
            ShipmentStatus.APR -> UiShipmentStatus.APR
            ShipmentStatus.CONFIRMED_BY_DRIVER -> UiShipmentStatus.CONFIRMED_BY_DRIVER
            ShipmentStatus.ARRIVE_TRANSPORT -> UiShipmentStatus.ARRIVE_TRANSPORT
            ShipmentStatus.WAITING_TRANSPORT -> UiShipmentStatus.WAITING_TRANSPORT
        }
}
