package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain

import ru.x5.mrm.core.model.ProductUnit

/**
 * One entry per plu: its defect count from the first pallet found, plus an optional thumbnail URL.
 */
data class ProductWithDefectCount(
    val id: Long,
    val plu: String,
    val name: String,
    val quantity: Float,
    val unit: ProductUnit,
    val thumbnail: String?,
    val palletId: Long,
    val defectCount: Int,
)
