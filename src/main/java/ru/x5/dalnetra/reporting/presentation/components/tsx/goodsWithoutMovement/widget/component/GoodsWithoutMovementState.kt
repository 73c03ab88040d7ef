/*
 * Holds the widget's UI state: its display phase, starting as Loading, and four preformatted total
 * strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Every total defaults to the same preset string, so a new state shows it in all four slots.
 */
data class GoodsWithoutMovementState(
    val widgetState: GoodsWithoutMovementWidgetState = GoodsWithoutMovementWidgetState.Loading,
    val totalAll: String = "н/д",
    val totalFresh: String = "н/д",
    val totalFood: String = "н/д",
    val totalNonFood: String = "н/д"
) : UiState
