/*
 * Domain product keyed by plu; every field but plu and unit is nullable, so callers must handle
 * absent values.
 */
package ru.x5.mrm.planogram.placement.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

class Product(
    val plu: String,
    val name: String?,
    val category: String?,
    val stock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val lastSaleDate: LocalDateTime?,
    val lastIncomingDate: LocalDateTime?,
    val photoThumbnail: String?
)
