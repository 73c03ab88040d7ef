/*
 * Domain product built by toProductInfo; its unit is always known, barcodes default to empty, and
 * photos and category may be null.
 */
package ru.x5.dalnetra.taskManager.features.products.common.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class ProductInfo(
    val id: String,
    val plu: String,
    val title: String,
    val productUnit: ProductUnit,
    val photoUrl: String?,
    val thumbnailUrl: String?,
    val barcodes: List<String>,
    val categoryUi4: CategoryUi4?
)
