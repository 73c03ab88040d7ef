package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The defaults describe the first frame: header and table are loading, no month is chosen, and
 * orientation is locked.
 */
data class BakeryTSXDetailState(
    val headerState: BakeryTSXHeaderState = BakeryTSXHeaderState.Loading,
    val tableState: BakeryTSXTableState = BakeryTSXTableState.Loading,
    val filterState: BakeryTSXFilterState = BakeryTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
