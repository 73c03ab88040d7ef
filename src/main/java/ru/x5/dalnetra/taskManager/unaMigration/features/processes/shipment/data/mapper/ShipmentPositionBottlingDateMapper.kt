/*
 * Copies a data-layer bottling date record, field for field, into the BottlingDate type nested in
 * ShipmentPosition.UnmarkedAlcoholPosition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionBottlingDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
internal object ShipmentPositionBottlingDateMapper {

    /**
     * The return type is inferred from the constructor call. The id, date and quantity pass
     * through unchanged.
     */
    operator fun invoke(data: DataShipmentPositionBottlingDate) = ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate(
        id = data.id,
        date = data.date,
        quantity = data.quantity
    )

}
