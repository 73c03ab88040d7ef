/*
 * Builds one veterinary-risk stack from a raw position record, copying its id, quantities, dates
 * and unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
object ShipmentVeterinaryRiskPositionStackMapper {

    /**
     * Unlike the typed position mapper, it reads no product name, photos or affordances; the unit
     * comes from the record's unit code through the same ProductUnit.of call.
     */
    operator fun invoke(data: DataShipmentPosition): ShipmentPosition.VeterinaryRiskPosition.Stack = ShipmentPosition.VeterinaryRiskPosition.Stack(
        id = data.id,
        targetQuantity = data.targetQuantity,
        quantity = data.quantity,
        productionDate = data.productionDateTime,
        expirationDate = data.expirationDateTime,
        unit = ProductUnit.of(data.unitOfMeasureCode),
    )
}
