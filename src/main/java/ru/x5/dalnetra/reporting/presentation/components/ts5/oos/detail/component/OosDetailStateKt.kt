/*
 * Gives reducers small helpers that each replace one sub-state of OosDetailState by applying a
 * function to its current value and copying the result in. updateTableContent is built on
 * updateTable.
 */
@file:JvmName("OosDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTableUi

private const val DEFAULT_PAGE_SIZE = 30

internal fun OosDetailState.updateHeader(
    update: (OosHeaderState) -> OosHeaderState
) = copy(headerState = update(this.headerState))

internal fun OosDetailState.updateFilters(
    update: (OosFilterState) -> OosFilterState
) = copy(filterState = update(this.filterState))

internal fun OosDetailState.updateTable(
    update: (OosTableState) -> OosTableState
) = copy(tableState = update(this.tableState))

/**
 * Only Content tables are changed. In Loading or any other state the transform is never called and
 * the table state is kept as is, so callers need not check the state first.
 */
internal fun OosDetailState.updateTableContent(
    transform: (OosTableUi) -> OosTableUi
) = updateTable { currentTableState ->
    when (currentTableState) {
        is OosTableState.Content -> currentTableState.copy(data = transform(currentTableState.data))
        else -> currentTableState
    }
}
