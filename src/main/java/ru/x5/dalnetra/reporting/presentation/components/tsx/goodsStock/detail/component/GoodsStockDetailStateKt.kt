/*
 * Provides copy-based helpers that rebuild the detail state by applying a function to one
 * sub-state and leaving the others untouched.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockTableUi

private const val DEFAULT_PAGE_SIZE: Int = 30

/**
 * Passes the current header to update and stores whatever it returns.
 */
internal fun GoodsStockDetailState.updateHeader(
    update: (GoodsStockHeaderState) -> GoodsStockHeaderState,
): GoodsStockDetailState = copy(headerState = update(headerState))

/**
 * The filter state returned by update replaces the old one as a whole.
 */
internal fun GoodsStockDetailState.updateFilters(
    update: (GoodsStockFilterState) -> GoodsStockFilterState,
): GoodsStockDetailState = copy(filterState = update(filterState))

/**
 * The update function receives the table in any state, Loading included, so callers must handle
 * non-content cases themselves.
 */
internal fun GoodsStockDetailState.updateTable(
    update: (GoodsStockTableState) -> GoodsStockTableState,
): GoodsStockDetailState = copy(tableState = update(tableState))

/** Applies [transform] to the table data only when the table is showing content. */
internal fun GoodsStockDetailState.updateTableContent(
    transform: (GoodsStockTableUi) -> GoodsStockTableUi,
): GoodsStockDetailState = updateTable { table ->
    if (table is GoodsStockTableState.Content) table.copy(data = transform(table.data))
    else table
}
