/*
 * Holds one movement entry of an item, with its dateTime already parsed into a LocalDateTime.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.PromotionType

/**
 * comment, unit, sellingPrice and promotion are nullable; the mapper always leaves promotion null.
 */
data class Movement(
    val dateTime: LocalDateTime,
    val type: String,
    val comment: String?,
    val quantity: Float,
    val resultStock: Float,
    val unit: ProductUnit?,
    val sellingPrice: Float?,
    val promotion: PromotionType?,
)
