/*
 * Provides copy-based helpers that replace one part of QuicklyDetailState by applying a lambda to
 * its current value, leaving all other fields unchanged.
 */
@file:JvmName("QuicklyDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyTableUi

private const val DEFAULT_PAGE_SIZE = 30

internal fun QuicklyDetailState.updateHeader(
    update: QuicklyHeaderState.() -> QuicklyHeaderState
): QuicklyDetailState = copy(headerState = headerState.update())

internal fun QuicklyDetailState.updateFilters(
    update: QuicklyFilterState.() -> QuicklyFilterState
): QuicklyDetailState = copy(filterState = filterState.update())

internal fun QuicklyDetailState.updateTable(
    update: QuicklyTableState.() -> QuicklyTableState
): QuicklyDetailState = copy(tableState = tableState.update())

/**
 * The transform runs only when the table is Content, rewriting its data. In any other table state,
 * such as Loading, the state comes back unchanged, so callers may use it before data has arrived.
 */
internal fun QuicklyDetailState.updateTableContent(
    transform: QuicklyTableUi.() -> QuicklyTableUi,
): QuicklyDetailState = this.updateTable {
    when (this) {
        is QuicklyTableState.Content -> copy(
            data = this.data.transform()
        )

        else -> this
    }
}
