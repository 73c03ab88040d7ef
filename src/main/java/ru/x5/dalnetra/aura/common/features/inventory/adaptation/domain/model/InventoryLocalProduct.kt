/*
 * Represents one product inside a local inventory. Identity fields stay fixed, while currentStock
 * and state are mutable, so one instance is updated in place.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The state field holds an InventoryLocalProductState, whose numeric id can be stored and read
 * back through of().
 */
@Deprecated("")
data class InventoryLocalProduct(
    val id: String,
    val plu: String,
    val photos: ProductPhoto? = null,
    val name: String,
    val category: CategoryEntity,
    val unit: ProductUnit,
    val stock: Float?,
    var currentStock: Float?,
    var state: InventoryLocalProductState,
)
