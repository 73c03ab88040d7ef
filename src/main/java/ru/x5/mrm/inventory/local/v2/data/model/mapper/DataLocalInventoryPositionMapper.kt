/*
 * Converts a position response into the data-layer position model, with accountingQty becoming
 * stock and countQty becoming countedQuantity.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryPositionResponse

internal object DataLocalInventoryPositionMapper : (LocalInventoryPositionResponse) -> DataLocalInventoryPosition {

    override fun invoke(response: LocalInventoryPositionResponse): DataLocalInventoryPosition {
        // The response holds at most one barcode, which is wrapped in a one-element list, or an
        // empty list when it is absent. An unknown measure falls back to ProductUnit.ST.
        return DataLocalInventoryPosition(
            plu = response.plu,
            name = response.name,
            categoryId = response.categoryId,
            categoryName = response.categoryName,
            stock = response.accountingQty,
            countedQuantity = response.countQty,
            barcodes = response.barcode?.let { listOf(it) }.orEmpty(),
            unit = ProductUnit.of(response.measures) ?: ProductUnit.ST,
        )
    }
}
