/*
 * Full screen state, in which the table and header load separately and both start as Loading. The
 * update helpers rebuild the whole state with copy, changing only one sub-state, so the state
 * stays immutable.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class RtoDailyTS5DetailState(
    val tableState: RtoDailyTableState = RtoDailyTableState.Loading,
    val headerState: RtoDailyHeaderState = RtoDailyHeaderState.Loading,
    val filterState: RtoDailyFilterState = RtoDailyFilterState(),
    val pullRefreshing: Boolean = false,
) : UiState

/**
 * Same value as the literal pageSize defaults in RtoDailyFilterState and SetFilters, which do not
 * reference this constant.
 */
internal const val DEFAULT_PAGE_SIZE = 30

/**
 * The lambda receives the current table state and returns its replacement, so a caller writes an
 * expression such as updateTable { newValue } without touching the other fields.
 */
internal fun RtoDailyTS5DetailState.updateTable(update: RtoDailyTableState.() -> RtoDailyTableState) =
    copy(tableState = tableState.update())

internal fun RtoDailyTS5DetailState.updateHeader(update: RtoDailyHeaderState.() -> RtoDailyHeaderState) =
    copy(headerState = headerState.update())

internal fun RtoDailyTS5DetailState.updateFilters(update: RtoDailyFilterState.() -> RtoDailyFilterState): RtoDailyTS5DetailState =
    copy(filterState = filterState.update())
