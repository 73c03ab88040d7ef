/*
 * Converts a database row, a local inventory item joined with its category, into the domain
 * InventoryLocalProduct. It copies the item's fields and rebuilds the category as a new
 * CategoryEntity from the joined row's id, name and code.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProductState
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

object ProductMapper {

    /**
     * The photo is built from the item's PLU, a null second argument, and the stored thumbnail and
     * full-size values. When ProductUnit.of gives null for the stored unit, ST is used instead.
     * The stored state goes through InventoryLocalProductState.of.
     */
    operator fun invoke(entity: InventoryLocalItemWithCategory) = InventoryLocalProduct(
            id = entity.item.id,
            plu = entity.item.plu,
            name = entity.item.name,
            photos = ProductPhoto(entity.item.plu, null, entity.item.photoThumbnail, entity.item.photoFullSize),
            category = CategoryEntity(
                    id = entity.category.id,
                    name = entity.category.name,
                    code = entity.category.code
            ),
            unit = ProductUnit.of(entity.item.unit) ?: ProductUnit.ST,
            stock = entity.item.stock,
            currentStock = entity.item.currentStock,
            state = InventoryLocalProductState.of(entity.item.state)
    )
}
