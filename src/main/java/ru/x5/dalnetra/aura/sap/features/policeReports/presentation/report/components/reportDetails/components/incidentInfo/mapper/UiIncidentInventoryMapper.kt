/*
 * Builds the UI model of one inventory by mapping each position through
 * UiIncidentInventoryProductMapper. The draft, error and optimistic quantities are looked up by
 * the position's itemId, so a position with no entry gets null and falls back to its stored
 * values. The inventory's checked flag is derived from the mapped products, which means it tracks
 * the validity of the current drafts and not anything stored on the model.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiQuantityError
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object UiIncidentInventoryMapper {

    operator fun invoke(
        model: LocalInventory,
        quantityDrafts: Map<String, String> = emptyMap(),
        quantityErrors: Map<String, UiQuantityError> = emptyMap(),
        optimisticQuantities: Map<String, Double> = emptyMap(),
    ): UiIncidentInventory {
        val uiProducts = model.positions.map {
            UiIncidentInventoryProductMapper(
                model = it,
                quantityDraft = quantityDrafts[it.itemId],
                quantityError = quantityErrors[it.itemId],
                optimisticQuantity = optimisticQuantities[it.itemId],
            )
        }
        // True only when there is at least one product and every product's quantity is valid, so
        // an empty inventory is never checked; for example, three products with one invalid draft
        // give false.
        val isSaveEnabled = uiProducts.isNotEmpty() && uiProducts.all { product -> product.quantityValid }
        return UiIncidentInventory(
            id = model.id,
            name = model.name,
            date = LocalDateTimeFormat.yyyy_MM_dd.format(model.releaseDateTime.date),
            checked = isSaveEnabled,
            products = uiProducts
        )
    }
}
