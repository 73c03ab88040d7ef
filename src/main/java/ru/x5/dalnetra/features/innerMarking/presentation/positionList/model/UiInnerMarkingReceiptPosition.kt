/*
 * Holds one receipt position as the list displays it: required and marked quantities as Float in
 * the given unit, with optional name, thumbnail and dates.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class UiInnerMarkingReceiptPosition(
    val plu: String,
    val name: String?,
    val photoThumbnail: String?,
    val requiredQuantity: Float,
    val markedQuantity: Float,
    val unit: ProductUnit,
    val expirationDate: LocalDateTime?,
    val productionDate: LocalDateTime?
)
