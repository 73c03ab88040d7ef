/*
 * Describes one movement row for display: date-time as text, optional type, comment, quantity,
 * resulting stock and price, the product unit, and an expanded flag.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiMovementItem(
    val id: String,
    val dateTime: String,
    val type: String?,
    val comment: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: ProductUnit,
    val sellingPrice: Float?,
    val expanded: Boolean
)
