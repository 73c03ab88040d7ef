/*
 * Classifies a ShipmentPosition by its subtype into a ShipmentPositionType, which
 * ShipmentPositionInfoMapper stores as the type field.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionType

@Deprecated(message = "")
object ShipmentPositionTypeMapper {
    operator fun invoke(position: ShipmentPosition): ShipmentPositionType {
        // The when returns a value without an else branch, so the listed subtypes must cover
        // ShipmentPosition, and a new subtype fails to compile until it is mapped here.
        // AlcoholPosition and AlcoholSetPosition share EXCISABLE_ALC, so the result cannot tell
        // them apart.
        return when (position) {
            is ShipmentPosition.SimplePosition -> ShipmentPositionType.SIMPLE
            is ShipmentPosition.VeterinaryRiskPosition -> ShipmentPositionType.VETERINARY_RISK
            is ShipmentPosition.AlcoholPosition,
            is ShipmentPosition.AlcoholSetPosition -> ShipmentPositionType.EXCISABLE_ALC
            is ShipmentPosition.UnmarkedAlcoholPosition -> ShipmentPositionType.NON_EXCISABLE_ALC
            is ShipmentPosition.ExternalMarkingPosition -> ShipmentPositionType.EXTERNAL_MARKING
            is ShipmentPosition.InternalMarkingPosition -> ShipmentPositionType.INTERNAL_MARKING
        }
    }
}
