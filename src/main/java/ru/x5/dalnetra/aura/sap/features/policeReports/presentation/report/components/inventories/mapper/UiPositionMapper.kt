/*
 * Turns one domain inventory position into a UiPosition for display, keeping both ids and building
 * one quantity string.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiPosition

internal object UiPositionMapper {

    operator fun invoke(position: LocalInventoryPosition) = with(position) {
        UiPosition(
            itemId = itemId,
            localInventoryId = localInventoryId,
            name = itemName,
            quantity = "$availableQuantity $unitName",
            photo = photo ?: emptyImage
        )
    }
}
