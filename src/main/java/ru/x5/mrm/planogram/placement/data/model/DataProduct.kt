/*
 * Read-only product record; only plu and unit are non-null, so readers must handle missing name,
 * stock, prices, dates and thumbnail.
 */
package ru.x5.mrm.planogram.placement.data.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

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
    val photoThumbnail: String?
)
