/*
 * Lists the widget's four display phases as singleton data objects, so a when over them can be
 * exhaustive.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

sealed interface GoodsWithoutMovementWidgetState {
    data object Loading : GoodsWithoutMovementWidgetState
    data object Empty : GoodsWithoutMovementWidgetState
    data object Error : GoodsWithoutMovementWidgetState
    data object Content : GoodsWithoutMovementWidgetState
}
