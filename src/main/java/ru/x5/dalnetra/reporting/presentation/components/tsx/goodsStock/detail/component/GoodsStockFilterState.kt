/*
 * Holds the detail query filters: an optional date range and sort, all unset by default, and a
 * page size that defaults to 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi

data class GoodsStockFilterState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: GoodsStockSortUi? = null,
    val pageSize: Int = 30,
)
