/*
 * Holds the whole screen state as one immutable snapshot. Its defaults describe the first frame:
 * header and table loading, no period or month chosen, and no pull-refresh in progress.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ApelsinCardTSXDetailState(
    val headerState: ApelsinCardTSXHeaderState = ApelsinCardTSXHeaderState.Loading,
    val tableState: ApelsinCardTSXTableState = ApelsinCardTSXTableState.Loading,
    val filterState: ApelsinCardTSXFilterState = ApelsinCardTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
    val hideYtd: Boolean = false,
) : UiState
