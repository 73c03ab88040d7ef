/*
 * Models the goods stock table's states: loaded table data, loading, error, and a separate empty
 * state for when there is no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockTableUi

sealed interface GoodsStockTableState {
    data class Content(val data: GoodsStockTableUi) : GoodsStockTableState
    data object Loading : GoodsStockTableState
    data object Error : GoodsStockTableState
    data object Empty : GoodsStockTableState
}
