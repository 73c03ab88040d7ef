/*
 * Describes one movement entry: a required timestamp and unit, with nullable type, comment,
 * quantity, result stock and selling price.
 */
package ru.x5.una.kmp.features.products.movements.domain.model

import kotlinx.datetime.LocalDateTime

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

data class MovementsItem(
    val dateTime: LocalDateTime,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?
)
