/*
 * One entry in a MovementProduct's items, with its time, quantity, resulting stock, unit and
 * price; only dateTime and unit are non-null.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class MovementsItem(
    val dateTime: LocalDateTime,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
)
