/*
 * Holds display data for one stock movement: date and time, type, quantity, unit, resulting stock
 * and selling price.
 */
package ru.x5.mrm.composeUiComponents.movement

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

class UiMovement(
    val dateTime: LocalDateTime,
    val type: String,
    val comment: String?,
    val unit: ProductUnit?,
    val quantity: Float,
    val resultStock: String,
    val sellingPrice: String
)
