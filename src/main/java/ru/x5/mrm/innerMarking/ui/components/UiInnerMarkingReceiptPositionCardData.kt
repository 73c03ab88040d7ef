/*
 * Holds the display values for one receipt position card, with both quantities measured in its
 * unit.
 */
package ru.x5.mrm.innerMarking.ui.components

import ru.x5.mrm.core.model.ProductUnit

data class UiInnerMarkingReceiptPositionCardData(
    val plu: String,
    val name: String?,
    val photoUrl: String?,
    val unit: ProductUnit,
    val markedQuantity: Float,
    val requiredQuantity: Float
)
