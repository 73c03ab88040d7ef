/*
 * Holds the default page size and copy helpers. Each helper replaces one part of the detail state
 * with the result of a function applied to its current value, leaving the rest unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

/**
 * Used as the default pageSize of SetFilters.
 */
internal const val DEFAULT_PAGE_SIZE = 30

internal inline fun RtoDailyDetailState.updateTable(
    update: (RtoDailyTableState) -> RtoDailyTableState,
) = copy(
    tableState = update(tableState),
)

internal inline fun RtoDailyDetailState.updateHeader(
    update: (RtoDailyHeaderState) -> RtoDailyHeaderState,
) = copy(
    headerState = update(headerState),
)

internal inline fun RtoDailyDetailState.updateFilters(
    update: (RtoDailyFilterState) -> RtoDailyFilterState,
) = copy(
    filterState = update(filterState),
)
