/*
 * Pure copy helpers for FishTSXDetailState: each takes a transform and returns a new state with
 * one part replaced, leaving the receiver unchanged. updateTableContent is built on updateTable
 * and only touches loaded table content.
 */
@file:JvmName("FishTSXDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailUI

private const val DEFAULT_PAGE_SIZE = 30

fun FishTSXDetailState.updateTable(
    update: (FishTSXTableState) -> FishTSXTableState,
) = copy(tableState = update(tableState))

fun FishTSXDetailState.updateTableContent(
    transform: (FishTSXDetailUI) -> FishTSXDetailUI,
) = updateTable { tableState ->
    if (tableState is FishTSXTableState.Content) {
        tableState.copy(data = transform(tableState.data))
    } else {
        tableState
    }
}

fun FishTSXDetailState.updateFilters(
    update: (FishTSXFilterState) -> FishTSXFilterState,
) = copy(
    filterState = update(filterState),
)
