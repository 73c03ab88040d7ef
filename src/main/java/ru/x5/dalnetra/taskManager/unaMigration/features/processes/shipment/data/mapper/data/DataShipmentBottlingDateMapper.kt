/*
 * Converts a domain bottling date from an unmarked alcohol position back into the data-layer
 * model. It copies id, date and quantity unchanged and applies no defaults.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionBottlingDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
internal object DataShipmentBottlingDateMapper {

    /**
     * DataShipmentPositionBottlingDateMapper builds this same model from a server response, so
     * both mappers meet at DataShipmentPositionBottlingDate.
     */
    operator fun invoke(bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate): DataShipmentPositionBottlingDate {
        return DataShipmentPositionBottlingDate(
            id = bottlingDate.id,
            date = bottlingDate.date,
            quantity = bottlingDate.quantity
        )
    }
}
