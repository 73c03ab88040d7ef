/*
 * Converts a domain LocalInventory into the UiInventory shown on screen, passing name as title and
 * startDate as date.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiInventory

internal object UiInventoryMapper {

    operator fun invoke(li: LocalInventory) = with(li) {
        UiInventory(
            id = id,
            title = name,
            date = startDate,
            items = this.positions.map { UiPositionMapper(it) }
        )
    }
}
