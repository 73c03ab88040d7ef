package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Starts with header and table loading, no month selected, no refresh running, and orientation
 * locked.
 */
data class CookingTSXDetailState(
    val headerState: CookingTSXHeaderState = CookingTSXHeaderState.Loading,
    val tableState: CookingTSXTableState = CookingTSXTableState.Loading,
    val filterState: CookingTSXFilterState = CookingTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
