/*
 * Holds one receipt position for inner marking: product data, dates, shelf life, and the required
 * versus already marked quantities.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class InnerMarkingReceiptPosition(
    val plu: String,
    val name: String?,
    val photos: Photos,
    val requiredQuantity: Float,
    val markedQuantity: Float,
    val unit: ProductUnit,
    val expirationDate: LocalDateTime?,
    val productionDate: LocalDateTime?,
    val shelfLife: Int?,
    val barcode: String?
) {
    /**
     * True once marked reaches required, so 2.0 of 2.0 is true and 1.5 of 2.0 is false.
     */
    val isMarkedPosition: Boolean
        get() = markedQuantity >= requiredQuantity
}
