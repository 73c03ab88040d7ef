/*
 * Immutable invoice line data: product identity, nullable quantity, unit, owning pallet and
 * optional image references.
 */
package ru.x5.mrm.actsDisagreement.domain

import ru.x5.mrm.core.model.ProductUnit

data class InvoiceProduct(
    val id: Long,
    val plu: String,
    val name: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val palletId: Long,
    val thumbnail: String?,
    val fullSizePhotoUrl: String?,
)
