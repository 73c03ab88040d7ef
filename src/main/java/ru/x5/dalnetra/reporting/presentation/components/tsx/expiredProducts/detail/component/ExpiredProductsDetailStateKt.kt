/*
 * Helpers that return a copy of the detail state with one part replaced by a lambda, so callers
 * can change the table, header or filters without rebuilding the rest.
 */
@file:JvmName("ExpiredProductsDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsTableUi

private const val DEFAULT_PAGE_SIZE = 30

fun ExpiredProductsDetailState.updateHeader(
    update: (ExpiredProductsHeaderState) -> ExpiredProductsHeaderState,
): ExpiredProductsDetailState {
    return copy(headerState = update(headerState))
}

fun ExpiredProductsDetailState.updateFilters(
    update: (ExpiredProductsFilterState) -> ExpiredProductsFilterState,
): ExpiredProductsDetailState {
    return copy(filterState = update(filterState))
}

fun ExpiredProductsDetailState.updateTable(
    update: (ExpiredProductsTableState) -> ExpiredProductsTableState,
): ExpiredProductsDetailState {
    return copy(tableState = update(tableState))
}

/**
 * Transforms table data only in the Content case; in Loading or any other table state the state
 * comes back unchanged, so a transform applied before data arrives has no effect.
 */
fun ExpiredProductsDetailState.updateTableContent(
    transform: (ExpiredProductsTableUi) -> ExpiredProductsTableUi,
): ExpiredProductsDetailState = updateTable { state ->
    when (state) {
        is ExpiredProductsTableState.Content -> state.copy(data = transform(state.data))
        else -> state
    }
}
