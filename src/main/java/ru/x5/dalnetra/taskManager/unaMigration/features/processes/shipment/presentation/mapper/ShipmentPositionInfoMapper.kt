/*
 * Converts a ShipmentPosition of any subtype into the flat ShipmentPositionInfo. It copies the
 * common fields and takes the type from ShipmentPositionTypeMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionInfo

@Deprecated(message = "")
object ShipmentPositionInfoMapper {
    operator fun invoke(position: ShipmentPosition): ShipmentPositionInfo {
        // isInputByUom is read only from a SimplePosition, and every other subtype maps to false.
        // For example, a VeterinaryRiskPosition always yields isInputByUom = false.
        return ShipmentPositionInfo(
            id = position.id,
            product = position.product,
            targetQuantity = position.targetQuantity,
            quantity = position.quantity,
            isInputByUom = if (position is ShipmentPosition.SimplePosition) position.isInputByUom else false,
            type = ShipmentPositionTypeMapper(position)
        )
    }
}
