package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Immutable state for the RTO completed-orders detail screen.
 */
data class RtoCompleteDetailState(
    val tableState: RtoCompleteTableState = RtoCompleteTableState.Loading,
    val headerState: RtoCompleteHeaderState = RtoCompleteHeaderState.Loading,
    val filterState: RtoCompleteFilterState = RtoCompleteFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
