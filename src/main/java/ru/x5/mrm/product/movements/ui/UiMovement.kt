/*
 * Holds one stock movement row for display: nullable details, the product unit, and a mutable
 * expanded flag that starts false.
 */
package ru.x5.mrm.product.movements.ui

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class UiMovement(
    val id: String,
    val dateTime: LocalDateTime,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
    var expanded: Boolean = false,
)
