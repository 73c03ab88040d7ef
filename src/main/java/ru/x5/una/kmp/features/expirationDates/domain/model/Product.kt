/*
 * Product record for expiration-date handling, with prices, stock, an optional unit and photo, and
 * shelf-life batches.
 */
package ru.x5.una.kmp.features.expirationDates.domain.model

import ru.x5.una.kmp.features.products.common.domain.model.ProductPhoto
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

/**
 * The shelflifeBatch list can be null as well as empty, so callers handle both cases.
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
    val productPhoto: ProductPhoto?,
)
