/*
 * Holds the whole detail screen state: table and header start as Loading, filters at their
 * defaults, and both flags start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class RtoDailyDetailState(
    val tableState: RtoDailyTableState = RtoDailyTableState.Loading,
    val headerState: RtoDailyHeaderState = RtoDailyHeaderState.Loading,
    val filterState: RtoDailyFilterState = RtoDailyFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
