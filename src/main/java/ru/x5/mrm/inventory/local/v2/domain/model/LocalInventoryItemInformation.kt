/*
 * Describes a product by PLU: required barcode list and unit, optional name, category and net
 * weight, plus isNewPlu.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

import ru.x5.mrm.core.model.ProductUnit

data class LocalInventoryItemInformation(
    val plu: String,
    val name: String?,
    val categoryId: String?,
    val categoryName: String?,
    val barcodes: List<String>,
    val unit: ProductUnit,
    val netWeight: Float?,
    val isNewPlu: Boolean,
)
