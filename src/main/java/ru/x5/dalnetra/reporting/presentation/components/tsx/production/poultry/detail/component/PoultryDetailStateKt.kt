/*
 * Provides copy-based helpers that rebuild a PoultryDetailState with one part changed, so updates
 * can be chained. updateTableContent builds on updateTable, and updateFilters replaces only the
 * filter state.
 */
@file:JvmName("PoultryDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI

private const val DEFAULT_PAGE_SIZE = 30

/**
 * The lambda receives the current table state and its result replaces it; every other state field
 * is kept by copy.
 */
fun PoultryDetailState.updateTable(
    update: (PoultryTableState) -> PoultryTableState,
): PoultryDetailState =
    copy(tableState = update(tableState))

// Applies the transform only when the table already holds content.
fun PoultryDetailState.updateTableContent(
    transform: (PoultryDetailUI) -> PoultryDetailUI,
): PoultryDetailState =
    updateTable { table ->
        if (table is PoultryTableState.Content) {
            table.copy(data = transform(table.data))
        } else {
            // A Loading or other non-Content table is returned as is, so the transform never sees
            // missing data.
            table
        }
    }

fun PoultryDetailState.updateFilters(
    update: (PoultryFilterState) -> PoultryFilterState,
): PoultryDetailState =
    copy(filterState = update(filterState))
