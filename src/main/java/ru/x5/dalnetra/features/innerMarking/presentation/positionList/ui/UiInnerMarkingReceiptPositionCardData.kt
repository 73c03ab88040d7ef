/*
 * Holds what one receipt position card shows: PLU, an optional name and photo, the unit, and the
 * marked and required quantities.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiInnerMarkingReceiptPositionCardData(
    val plu: String,
    val name: String?,
    val photoUrl: String?,
    val unit: ProductUnit,
    val markedQuantity: Float,
    val requiredQuantity: Float,
)
