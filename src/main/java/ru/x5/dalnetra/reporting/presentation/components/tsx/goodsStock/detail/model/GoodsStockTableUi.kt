/*
 * Table state with the mapped rows, an optional nextUrl, an end flag, and paging and refreshing
 * flags that both default to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model

data class GoodsStockTableUi(
    val items: List<GoodsStockCategoryUi>,
    val nextUrl: String?,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
