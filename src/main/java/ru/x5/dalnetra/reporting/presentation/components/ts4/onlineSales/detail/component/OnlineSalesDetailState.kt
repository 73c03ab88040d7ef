/*
 * Holds the whole detail screen state as an immutable data class. Header and table start in
 * Loading, filters start at their defaults, and both flags start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class OnlineSalesDetailState(
    val headerState: OnlineSalesHeaderState = OnlineSalesHeaderState.Loading,
    val tableState: OnlineSalesTableState = OnlineSalesTableState.Loading,
    val filterState: OnlineSalesFilterState = OnlineSalesFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
