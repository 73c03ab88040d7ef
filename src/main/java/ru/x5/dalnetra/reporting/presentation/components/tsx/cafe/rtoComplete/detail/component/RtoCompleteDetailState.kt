/*
 * Defines the detail screen state, whose table and header start in Loading. Helpers return a copy
 * of the state with one section replaced by the caller's function.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteTableUi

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

private const val DEFAULT_PAGE_SIZE = 30

/**
 * Each update helper passes the current section to the lambda and copies the state with its
 * result, so the other fields stay unchanged.
 */
fun RtoCompleteDetailState.updateHeader(
    update: (RtoCompleteHeaderState) -> RtoCompleteHeaderState
): RtoCompleteDetailState = copy(headerState = update(headerState))

fun RtoCompleteDetailState.updateFilters(
    update: (RtoCompleteFilterState) -> RtoCompleteFilterState
): RtoCompleteDetailState = copy(filterState = update(filterState))

fun RtoCompleteDetailState.updateTable(
    update: (RtoCompleteTableState) -> RtoCompleteTableState
): RtoCompleteDetailState = copy(tableState = update(tableState))

// Transforms the table data only when the table is in the Content state; other states are kept as is.
fun RtoCompleteDetailState.updateTableContent(
    transform: (RtoCompleteTableUi) -> RtoCompleteTableUi
): RtoCompleteDetailState {
    return updateTable { current ->
        if (current is RtoCompleteTableState.Content) {
            // Only the data field of Content is replaced, and copy carries over any other Content
            // fields.
            current.copy(data = transform(current.data))
        } else current
    }
}
