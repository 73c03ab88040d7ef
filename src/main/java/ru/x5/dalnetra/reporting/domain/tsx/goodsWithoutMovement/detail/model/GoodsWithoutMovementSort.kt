/*
 * Pairs one order field with a direction; both are non-null, so every sort names a column and an
 * order.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class GoodsWithoutMovementSort(
    val field: GoodsWithoutMovementOrderField,
    val direction: SortDirection
)
