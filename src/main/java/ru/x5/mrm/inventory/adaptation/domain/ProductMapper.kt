/*
 * Builds the domain product from a stored item joined with its category, copying fields and
 * converting the stored unit and state codes.
 */
package ru.x5.mrm.inventory.adaptation.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.mrm.inventory.adaptation.domain.model.Category

object ProductMapper : (InventoryLocalItemWithCategory) -> InventoryLocalProduct {
    override fun invoke(entity: InventoryLocalItemWithCategory): InventoryLocalProduct = entity.run {
        InventoryLocalProduct(
            item.id,
            item.plu,
            Photos(item.photoThumbnail, item.photoFullSize),
            item.name,
            Category(id = category.id, name = category.name, code = category.code),
            ProductUnit.of(item.unit) ?: ProductUnit.ST,
            item.stock,
            item.currentStock,
            InventoryLocalProductState.of(item.state)
        )
    }
}
