/*
 * One product line of an inventory, pairing an optional stock figure with an optional counted
 * quantity, plus barcodes and unit.
 */
package ru.x5.mrm.inventory.local.v2.data.model

import ru.x5.mrm.core.model.ProductUnit

data class DataLocalInventoryPosition(
    val plu: String,
    val name: String?,
    val categoryId: String?,
    val categoryName: String?,
    val stock: Float?,
    val countedQuantity: Float?,
    val barcodes: List<String>,
    val unit: ProductUnit,
)
