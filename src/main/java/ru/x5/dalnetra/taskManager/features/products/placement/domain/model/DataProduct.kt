/*
 * Holds one product's PLU and unit, plus optional name, category, stock, prices, last sale and
 * incoming dates, and photo links.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only plu and unit are non-null, so readers of every other field must handle null.
 */
class DataProduct(
    val plu: String,
    val name: String?,
    val category: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val lastSaleDate: LocalDateTime?,
    val lastIncomingDate: LocalDateTime?,
    val photoThumbnail: String?,
    val photoFullSize: String?
)
