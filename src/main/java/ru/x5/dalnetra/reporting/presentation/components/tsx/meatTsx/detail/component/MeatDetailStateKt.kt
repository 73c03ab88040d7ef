/*
 * Provides copy-based helpers that return a new MeatDetailState with the table, the loaded table
 * data or the filters changed by a lambda.
 */
@file:JvmName("MeatDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatDetailUI

private const val DEFAULT_PAGE_SIZE = 30

internal fun MeatDetailState.updateTable(
    update: MeatTableState.() -> MeatTableState,
): MeatDetailState = copy(tableState = tableState.update())

internal fun MeatDetailState.updateTableContent(
    transform: MeatDetailUI.() -> MeatDetailUI,
): MeatDetailState = updateTable {
    // Only Content carries data. For any other table state, such as Loading, the transform is
    // skipped and the state is returned unchanged.
    if (this is MeatTableState.Content) {
        copy(data = data.transform())
    } else {
        this
    }
}

internal fun MeatDetailState.updateFilters(
    update: MeatFilterState.() -> MeatFilterState,
): MeatDetailState = copy(filterState = filterState.update())
