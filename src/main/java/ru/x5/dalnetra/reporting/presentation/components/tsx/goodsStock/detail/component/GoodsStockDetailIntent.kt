/*
 * Lists the user and lifecycle actions sent to the goods stock detail component: loading,
 * refreshing, paging, sorting and opening the period calendar.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockSort
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi

sealed interface GoodsStockDetailIntent : UiIntent {
    data object Init : GoodsStockDetailIntent

    data object Refresh : GoodsStockDetailIntent

    data object PullToRefresh : GoodsStockDetailIntent

    /**
     * The dates and the sort default to null and may be left out, but the caller must always give
     * a page size.
     */
    data class SetFilters(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val sort: GoodsStockSort? = null,
        val pageSize: Int,
    ) : GoodsStockDetailIntent

    /**
     * Carries the column field whose sort direction should be toggled.
     */
    data class ToggleSort(val field: GoodsStockOrderFieldUi) : GoodsStockDetailIntent

    data object LoadMore : GoodsStockDetailIntent

    data object OpenCalendarSheetPeriod : GoodsStockDetailIntent
}
