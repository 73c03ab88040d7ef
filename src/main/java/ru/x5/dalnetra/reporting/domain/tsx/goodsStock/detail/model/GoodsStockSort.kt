/*
 * Pairs one order field with a direction to describe a sort.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class GoodsStockSort(
    val field: GoodsStockOrderField,
    val direction: SortDirection,
)
