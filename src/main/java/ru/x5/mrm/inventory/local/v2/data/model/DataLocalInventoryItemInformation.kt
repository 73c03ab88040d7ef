/*
 * Describes a single product by its PLU, with category, barcodes, unit, an optional net weight and
 * a new-PLU flag.
 */
package ru.x5.mrm.inventory.local.v2.data.model

import ru.x5.mrm.core.model.ProductUnit

data class DataLocalInventoryItemInformation(
    val plu: String,
    val name: String?,
    val categoryId: String?,
    val categoryName: String?,
    val barcodes: List<String>,
    val unit: ProductUnit,
    val netWeight: Float?,
    val isNewPlu: Boolean
)
