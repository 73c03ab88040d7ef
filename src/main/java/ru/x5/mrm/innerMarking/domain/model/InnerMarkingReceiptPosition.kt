/*
 * Describes one receipt position with required and marked quantities, its unit, photos, and
 * optional dates, shelf life and barcode.
 */
package ru.x5.mrm.innerMarking.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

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
    val barcode: String?,
) {
    fun isMarkedPosition(): Boolean {
        // The check uses >=, so over-marking also counts as done: with required 5.0, a marked
        // value of 5.0 or 6.0 gives true, and 4.9 gives false.
        return markedQuantity >= requiredQuantity
    }
}
