/*
 * User actions for the widget; a refresh restarts the same load that a resume runs.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface GoodsStockIntent : UiIntent {
    data object RefreshClicked : GoodsStockIntent
}
