/*
 * Immutable movement record in which only dateTime and unit are non-null; type, comment,
 * quantities and price may be absent.
 */
package ru.x5.mrm.product.movements.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class MovementsItem(
    val dateTime: LocalDateTime,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
)
