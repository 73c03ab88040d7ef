/*
 * Screen state for the detail view.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * A fresh state shows the table and header loading, with default filters and no pull refresh
 * running.
 */
data class QuicklyDetailState(
    val tableState: QuicklyTableState = QuicklyTableState.Loading,
    val headerState: QuicklyHeaderState = QuicklyHeaderState.Loading,
    val filterState: QuicklyFilterState = QuicklyFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
