/*
 * Holds the cooking detail screen state as one immutable data class, plus helpers that each return
 * a copy with one part replaced. Header and table start in Loading, filters start at their
 * defaults, no month is selected and no refresh is running.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI

data class CookingTSXDetailState(
    val headerState: CookingTSXHeaderState = CookingTSXHeaderState.Loading,
    val tableState: CookingTSXTableState = CookingTSXTableState.Loading,
    val filterState: CookingTSXFilterState = CookingTSXFilterState(),
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState

internal fun CookingTSXDetailState.updateTable(
    update: (CookingTSXTableState) -> CookingTSXTableState
): CookingTSXDetailState = copy(tableState = update(tableState))

/**
 * The transform runs only when the table holds Content. Loading or any other state is returned
 * unchanged, so a content update made before data arrives is dropped.
 */
internal fun CookingTSXDetailState.updateTableContent(
    transform: (CookingTSXDetailUI) -> CookingTSXDetailUI
): CookingTSXDetailState = updateTable { state ->
    when (state) {
        is CookingTSXTableState.Content -> state.copy(data = transform(state.data))
        else -> state
    }
}

internal fun CookingTSXDetailState.updateFilters(
    update: (CookingTSXFilterState) -> CookingTSXFilterState
): CookingTSXDetailState = copy(filterState = update(filterState))

private const val DEFAULT_PAGE_SIZE = 30
