/*
 * Aggregates the screen's UI model: a refresh flag, separate header and table load states, and the
 * sort and paging request. The defaults start both sections in Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class RtoDailyClusterDetailState(
    val isRefreshing: Boolean = false,
    val headerState: RtoDailyClusterHeaderState = RtoDailyClusterHeaderState.Loading,
    val tableState: RtoDailyClusterTableState = RtoDailyClusterTableState.Loading,
    val sortingState: RtoDailyClusterFilterState = RtoDailyClusterFilterState(),
) : UiState
