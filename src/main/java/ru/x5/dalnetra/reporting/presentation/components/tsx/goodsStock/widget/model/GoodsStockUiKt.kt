/*
 * Converts a domain GoodsStock into GoodsStockUi by indexing its items by ui1, then formatting the
 * first item's update time and each group's stockDays.
 */
@file:JvmName("GoodsStockUiKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRelativeDay
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStock

fun GoodsStock.toUiData(): GoodsStockUi {
    // associateBy keeps the last item for a repeated ui1; null items give an empty map, so each
    // days field formats null.
    val groups = items?.associateBy { it.ui1 } ?: emptyMap()
    // Both time texts come from the first item only.
    val updatedAt = items?.firstOrNull()?.updatedAt
    return GoodsStockUi(
        updatedAt = updatedAt.toUiWithTime(),
        widgetUpdatedAt = updatedAt.toUiRelativeDay(),
        freshDays = groups[FRESH]?.stockDays.toUi(),
        foodDays = groups[FOOD]?.stockDays.toUi(),
        nonFoodDays = groups[NON_FOOD]?.stockDays.toUi()
    )
}

private const val FOOD = "FOOD"
private const val NON_FOOD = "NON_FOOD"
private const val FRESH = "FRESH"
