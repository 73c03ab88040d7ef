/*
 * Holds an immutable snapshot of the goods stock detail screen, combining the table, header and
 * filter sub-states with refresh and orientation flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Both the table and the header start in Loading until data arrives.
 */
data class GoodsStockDetailState(
    val tableState: GoodsStockTableState = GoodsStockTableState.Loading,
    val headerState: GoodsStockHeaderState = GoodsStockHeaderState.Loading,
    val filterState: GoodsStockFilterState = GoodsStockFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
