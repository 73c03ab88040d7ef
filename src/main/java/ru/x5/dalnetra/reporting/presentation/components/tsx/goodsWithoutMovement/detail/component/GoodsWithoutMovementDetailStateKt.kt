/*
 * Copy helpers for the detail state. Each one passes a single sub-state through the caller's
 * lambda and returns a new state holding the result, leaving the receiver unchanged.
 * updateTableContent is built on updateTable.
 */
@file:JvmName("GoodsWithoutMovementDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementTableUi

private const val DEFAULT_PAGE_SIZE = 30

fun GoodsWithoutMovementDetailState.updateHeader(
    update: (GoodsWithoutMovementHeaderState) -> (GoodsWithoutMovementHeaderState)
) = copy(headerState = update(headerState))

fun GoodsWithoutMovementDetailState.updateFilters(
    update: (GoodsWithoutMovementFilterState) -> (GoodsWithoutMovementFilterState)
) = copy(filterState = update(filterState))

fun GoodsWithoutMovementDetailState.updateTable(
    update: (GoodsWithoutMovementTableState) -> (GoodsWithoutMovementTableState)
) = copy(tableState = update(tableState))

/**
 * Only a Content table gets its data transformed. Any other table state, such as Loading, comes
 * back as it is, and transform is never called.
 */
fun GoodsWithoutMovementDetailState.updateTableContent(
    transform: (GoodsWithoutMovementTableUi) -> GoodsWithoutMovementTableUi
) = updateTable { updateTable ->
    when (updateTable) {
        is GoodsWithoutMovementTableState.Content -> updateTable.copy(data = transform(updateTable.data))
        else -> updateTable
    }
}
