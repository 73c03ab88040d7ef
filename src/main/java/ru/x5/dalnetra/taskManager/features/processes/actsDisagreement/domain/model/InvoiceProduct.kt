/*
 * Deprecated invoice product row tied to a pallet through palletId, with an optional quantity and
 * photo links.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
class InvoiceProduct(
    val id: Long,
    val plu: String,
    val name: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val palletId: Long,
    val thumbnail: String?,
    val fullSizePhotoUrl: String?,
)
