/*
 * Holds one receipt position for display: product, thumbnail, required versus marked quantity,
 * unit, and expiration and production dates.
 */
package ru.x5.mrm.innerMarking.ui.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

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
