/*
 * Whole UI state of the detail screen: header, chart and table sub-states that each start as
 * Loading, a default filter state, and two flags starting false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class NpsTSHDDetailState(
    val headerState: NpsTSHDHeaderState = NpsTSHDHeaderState.Loading,
    val chartState: NpsTSHDChartState = NpsTSHDChartState.Loading,
    val tableState: NpsTSHDTableState = NpsTSHDTableState.Loading,
    val filterState: NpsTSHDFilterState = NpsTSHDFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState
