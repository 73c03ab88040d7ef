/*
 * Screen state that wraps the widget state, which starts as Loading before any request.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class GoodsStockState(
    val widgetState: GoodsStockWidgetState = GoodsStockWidgetState.Loading,
) : UiState
