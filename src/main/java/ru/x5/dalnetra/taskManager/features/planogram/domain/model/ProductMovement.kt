/*
 * One stock movement record for an item: its time, type, comment, quantity, resulting stock, unit
 * and selling price; only time and unit are non-nullable.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class ProductMovement(
    val dateTime: LocalDateTime,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?
)
