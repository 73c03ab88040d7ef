/*
 * Holds preformatted strings for the stock widget: two update-time texts and three stock-day
 * values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model

data class GoodsStockUi(
    val updatedAt: String,
    val widgetUpdatedAt: String,
    val freshDays: String,
    val foodDays: String,
    val nonFoodDays: String
)
