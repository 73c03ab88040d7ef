package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI

/**
 * Replaces tableState and leaves filterState untouched.
 */
internal fun CookingTSXDetailState.updateTable(
    update: (CookingTSXTableState) -> CookingTSXTableState
): CookingTSXDetailState = copy(tableState = update(tableState))

/**
 * Applies transform only when the table is Content. Loading, Error and Empty pass through
 * unchanged, so an edit made before data arrives is dropped.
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
