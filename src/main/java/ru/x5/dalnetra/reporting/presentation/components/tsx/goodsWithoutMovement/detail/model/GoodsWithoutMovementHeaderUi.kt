/*
 * Holds the detail header as preformatted strings: update time and totals for all, fresh, food and
 * non-food goods.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

data class GoodsWithoutMovementHeaderUi(
    val updatedAt: String,
    val totalAll: String,
    val totalFresh: String,
    val totalFood: String,
    val totalNonFood: String,
)
