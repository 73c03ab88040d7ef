/*
 * Holds the detail screen's immutable UI state, plus helpers that return modified copies of it. By
 * default the header and table start in Loading, the filters use their own defaults, and both
 * flags are false. Each helper replaces one slice through copy and leaves the other fields
 * unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI

data class CafeProductionDetailState(
    val headerState: CafeProductionHeaderState = CafeProductionHeaderState.Loading,
    val tableState: CafeProductionTableState = CafeProductionTableState.Loading,
    val filterState: CafeProductionFilterState = CafeProductionFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState {}

internal fun CafeProductionDetailState.updateTable(
    update: (CafeProductionTableState) -> CafeProductionTableState,
): CafeProductionDetailState =
    copy(tableState = update(tableState))

/**
 * The transform runs only when the table holds Content. In Loading or any other state the table is
 * returned as it is, so the call changes nothing until data has arrived.
 */
internal fun CafeProductionDetailState.updateTableContent(
    transform: (CafeProductionDetailUI) -> CafeProductionDetailUI,
): CafeProductionDetailState =
    updateTable { current ->
        if (current is CafeProductionTableState.Content) {
            current.copy(data = transform(current.data))
        } else current
    }

internal fun CafeProductionDetailState.updateFilters(
    update: (CafeProductionFilterState) -> CafeProductionFilterState,
): CafeProductionDetailState =
    copy(filterState = update(filterState))

private const val DEFAULT_PAGE_SIZE = 30
