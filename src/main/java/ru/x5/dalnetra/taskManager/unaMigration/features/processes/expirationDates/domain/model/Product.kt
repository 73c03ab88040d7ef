/*
 * Holds one product keyed by PLU, with its merchandise group, regular and selling prices, stock,
 * shelf-life batches, and optional unit and photo.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Shelf-life batches, unit and photo may be null; every other field must be supplied.
 */
data class Product(
    val plu: String,
    val name: String,
    val markFlag: Boolean,
    val merchandiseGroupId: String,
    val merchandiseGroupName: String,
    val regularPrice: Double,
    val sellingPrice: Double,
    val shelflifeBatch: List<ShelflifeBatch>?,
    val stock: Double,
    val productUnit: ProductUnit?,
    val productPhoto: ProductPhoto?
)
