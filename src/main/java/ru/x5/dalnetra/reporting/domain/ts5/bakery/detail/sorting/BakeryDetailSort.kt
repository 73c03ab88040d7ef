/*
 * Pairs one table column to sort by with its direction.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class BakeryDetailSort(
    val field: BakeryDetailSortField,
    val direction: SortDirection,
)
