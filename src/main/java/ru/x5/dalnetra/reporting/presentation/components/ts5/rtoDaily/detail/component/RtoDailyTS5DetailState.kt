package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Header and table each start as Loading, and pullRefreshing is tracked apart from both.
 */
data class RtoDailyTS5DetailState(
    val tableState: RtoDailyTableState = RtoDailyTableState.Loading,
    val headerState: RtoDailyHeaderState = RtoDailyHeaderState.Loading,
    val filterState: RtoDailyFilterState = RtoDailyFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState
