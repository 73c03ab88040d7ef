/*
 * Extension helpers that return a new CafeLossesDetailState with one section replaced. Each
 * applies a lambda to the section's current value through data-class copy, so the state is never
 * mutated in place.
 */
@file:JvmName("CafeLossesDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesTableUi

private const val DEFAULT_PAGE_SIZE = 30

/** Обновляет заголовок состояния. */
internal fun CafeLossesDetailState.updateHeader(
    update: (CafeLossesHeaderState) -> CafeLossesHeaderState
): CafeLossesDetailState = copy(headerState = update(headerState))

/** Обновляет секцию фильтров состояния. */
internal fun CafeLossesDetailState.updateFilters(
    update: (CafeLossesFilterState) -> CafeLossesFilterState
): CafeLossesDetailState = copy(filterState = update(filterState))

/** Обновляет состояние таблицы. */
internal fun CafeLossesDetailState.updateTable(
    update: (CafeLossesTableState) -> CafeLossesTableState
): CafeLossesDetailState = copy(tableState = update(tableState))

/**
 * Обновляет контент таблицы.
 *
 * Имеет смысл только когда текущее состояние таблицы — [CafeLossesTableState.Content].
 */
internal fun CafeLossesDetailState.updateTableContent(
    transform: (CafeLossesTableUi) -> CafeLossesTableUi
): CafeLossesDetailState = updateTable { table ->
    if (table is CafeLossesTableState.Content) {
        // Passes the transformed data as copy's first parameter and leaves any other Content
        // fields as they were.
        table.copy(transform(table.data))
    } else {
        // Loading and any other non-Content state come back unchanged, and the transform is not
        // called.
        table
    }
}
