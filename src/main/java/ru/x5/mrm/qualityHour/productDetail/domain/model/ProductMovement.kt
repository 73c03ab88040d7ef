/*
 * An immutable record of one product stock movement: its time and type, the quantity moved, the
 * stock left afterwards, and an optional unit, price, promotion and comment.
 */
package ru.x5.mrm.qualityHour.productDetail.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.PromotionType

class ProductMovement(
    val dateTime: LocalDateTime,
    val type: String,
    val comment: String?,
    val quantity: Float,
    val resultStock: Float,
    val unit: ProductUnit?,
    val sellingPrice: Float?,
    val promotion: PromotionType?,
)
