/*
 * Holds the whole screen state, with table, header and filters kept as separate sub-states and
 * helpers that replace one of them.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class PerformanceDetailState(
    val tableState: PerformanceTableState = PerformanceTableState.Loading,
    val headerState: PerformanceHeaderState = PerformanceHeaderState.Loading,
    val filterState: PerformanceFilterState = PerformanceFilterState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState

/**
 * Each helper passes the current sub-state to the lambda and returns a copy, leaving the receiver
 * unchanged.
 */
fun PerformanceDetailState.updateFilters(update: (PerformanceFilterState) -> PerformanceFilterState) =
    copy(filterState = update(filterState))

fun PerformanceDetailState.updateTable(update: (PerformanceTableState) -> PerformanceTableState) =
    copy(tableState = update(tableState))

fun PerformanceDetailState.updateHeader(update: (PerformanceHeaderState) -> PerformanceHeaderState) =
    copy(headerState = update(headerState))

/**
 * Same value as the pageSize default in PerformanceFilterState, which uses its own literal.
 */
private const val DEFAULT_PAGE_SIZE = 30
