/*
 * Copy-based helpers that replace one slice of CafeFrontMarginDetailState and keep the rest, so
 * callers can change the table, its loaded data or the filters without rebuilding the whole state.
 * updateTableContent is built on updateTable.
 */
@file:JvmName("CafeFrontMarginDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginTableUI

/** Обновить только [CafeFrontMarginTableState]. */
fun CafeFrontMarginDetailState.updateTable(
    update: (CafeFrontMarginTableState) -> CafeFrontMarginTableState,
): CafeFrontMarginDetailState = copy(tableState = update(tableState))

/** Обновить только `data` внутри `Content`. На остальных состояниях таблицы не действует. */
fun CafeFrontMarginDetailState.updateTableContent(
    transform: (CafeFrontMarginTableUI) -> CafeFrontMarginTableUI,
): CafeFrontMarginDetailState = updateTable { current ->
    if (current is CafeFrontMarginTableState.Content) {
        // copy keeps the other Content fields and swaps only data.
        current.copy(data = transform(current.data))
    } else {
        // Any non-Content table state is returned unchanged, so the transform is dropped instead
        // of creating content.
        current
    }
}

/** Обновить только [CafeFrontMarginFilterState]. */
fun CafeFrontMarginDetailState.updateFilters(
    update: (CafeFrontMarginFilterState) -> CafeFrontMarginFilterState,
): CafeFrontMarginDetailState = copy(filterState = update(filterState))

private const val DEFAULT_PAGE_SIZE = 30
