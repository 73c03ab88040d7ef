/*
 * Holds the detail screen state as one immutable value. Each update helper applies its lambda to
 * the current sub-state and returns a copy with only that field replaced.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

/**
 * The defaults start the table in Loading but the header in Error, so a fresh state shows the
 * header as failed until it is updated.
 */
data class RtoDailyTS5DetailState(
    val tableState: RtoDailyTableState = RtoDailyTableState.Loading,
    val headerState: RtoDailyHeaderState = RtoDailyHeaderState.Error,
    val filterState: RtoDailyFilterState = RtoDailyFilterState(),
    val isRefreshing: Boolean = false,
)

internal const val DEFAULT_PAGE_SIZE = 30

internal fun RtoDailyTS5DetailState.updateTable(update: RtoDailyTableState.() -> RtoDailyTableState) =
    copy(tableState = tableState.update())

internal fun RtoDailyTS5DetailState.updateHeader(update: RtoDailyHeaderState.() -> RtoDailyHeaderState) =
    copy(headerState = headerState.update())

internal fun RtoDailyTS5DetailState.updateFilters(update: RtoDailyFilterState.() -> RtoDailyFilterState): RtoDailyTS5DetailState =
    copy(filterState = filterState.update())
