/*
 * One product line of an inventory; stock and countedQuantity are nullable, so either may be
 * missing, and canBeDeleted defaults to false.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

data class LocalInventoryPosition(
    val plu: String,
    val name: String?,
    val photos: Photos?,
    val categoryId: String?,
    val categoryName: String?,
    val stock: Float?,
    val countedQuantity: Float?,
    val barcodes: List<String>,
    val unit: ProductUnit,
    val canBeDeleted: Boolean = false,
)
