/*
 * Provides helpers for deriving new detail states.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

private const val DEFAULT_PAGE_SIZE = 30

/**
 * Runs the lambda on the current filters and returns a copy that replaces only filterState.
 */
internal fun OnlineSalesDetailState.updateFilters(
    update: OnlineSalesFilterState.() -> OnlineSalesFilterState,
) = copy(filterState = filterState.update())
