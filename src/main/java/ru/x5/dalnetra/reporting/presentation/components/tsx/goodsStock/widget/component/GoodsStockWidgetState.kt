/*
 * The four widget display cases: only Content carries data, mapped from the use case response,
 * while Error and Empty carry nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.GoodsStockUi

sealed interface GoodsStockWidgetState {
    data object Loading : GoodsStockWidgetState
    data object Error : GoodsStockWidgetState
    data object Empty : GoodsStockWidgetState
    data class Content(
        val goodsStockUi: GoodsStockUi
    ) : GoodsStockWidgetState
}
