/*
 * Helpers that copy the detail state, swapping one sub-state for the result of a lambda applied to
 * its current value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

/**
 * Default page size used by WriteOffFilterState.
 */
internal const val DEFAULT_PAGE_SIZE = 30

/**
 * Leaves the header, filters and pullRefreshing unchanged; inline keeps the lambda from
 * allocating.
 */
internal inline fun WriteOffDetailState.updateTable(
    update: (WriteOffTableState) -> WriteOffTableState,
): WriteOffDetailState = copy(tableState = update(tableState))

internal inline fun WriteOffDetailState.updateHeader(
    update: (WriteOffHeaderState) -> WriteOffHeaderState,
): WriteOffDetailState = copy(headerState = update(headerState))

internal inline fun WriteOffDetailState.updateFilters(
    update: (WriteOffFilterState) -> WriteOffFilterState,
): WriteOffDetailState = copy(filterState = update(filterState))
