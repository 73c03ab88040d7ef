/*
 * Deprecated product summary carrying a pallet link and a defectCount; unlike InvoiceProduct it
 * has no full-size photo field.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
class ProductWithDefectCount(
    val id: Long,
    val plu: String,
    val name: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val thumbnail: String?,
    val palletId: Long,
    val defectCount: Int,
)
