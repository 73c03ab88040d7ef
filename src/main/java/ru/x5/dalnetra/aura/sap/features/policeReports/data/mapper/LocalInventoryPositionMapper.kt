/*
 * Copies one inventory position field by field into the domain model: ids, item name, available
 * and counted quantities, net price, the quantity and price differences, and the unit name. No
 * values are recalculated, so the difference fields are taken exactly as the backend sent them.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.PositionDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryPosition

internal object LocalInventoryPositionMapper {

    operator fun invoke(dto: PositionDto): LocalInventoryPosition {
        return LocalInventoryPosition(
            itemId = dto.itemId,
            localInventoryId = dto.localInventoryId,
            itemName = dto.itemName,
            availableQuantity = dto.availableQuantity,
            countedQuantity = dto.countedQuantity,
            netPrice = dto.netPrice,
            differenceQuantity = dto.differenceQuantity,
            differencePrice = dto.differencePrice,
            unitName = dto.unitName,
        )
    }
}
