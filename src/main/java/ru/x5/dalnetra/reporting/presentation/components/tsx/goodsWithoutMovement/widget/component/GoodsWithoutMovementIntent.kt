/*
 * RefreshClicked is the widget's one intent, and it reloads the totals just as resuming does.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface GoodsWithoutMovementIntent : UiIntent {
    data object RefreshClicked : GoodsWithoutMovementIntent
}
