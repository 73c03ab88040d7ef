package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Immutable screen state in which header and table both start as Loading, filters start at their
 * defaults, no month is selected and pull refresh is off. The extension helpers in
 * FishTSXDetailStateKt change it only through copy.
 */
data class FishTSXDetailState(
    val headerState: FishTSXHeaderState = FishTSXHeaderState.Loading,
    val tableState: FishTSXTableState = FishTSXTableState.Loading,
    val filterState: FishTSXFilterState = FishTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
) : UiState
