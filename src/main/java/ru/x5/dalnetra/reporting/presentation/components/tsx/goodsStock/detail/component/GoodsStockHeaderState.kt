/*
 * Models the goods stock detail header as one of three states: loaded content carrying a
 * GoodsStockUi, loading, or error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.GoodsStockUi

sealed interface GoodsStockHeaderState {
    data class Content(val data: GoodsStockUi) : GoodsStockHeaderState
    data object Loading : GoodsStockHeaderState
    data object Error : GoodsStockHeaderState
}
