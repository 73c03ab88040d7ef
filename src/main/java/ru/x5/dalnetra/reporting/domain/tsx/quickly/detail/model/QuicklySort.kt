/*
 * Pairs one order column with a direction to form a single sort criterion.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class QuicklySort(
    val field: QuicklyOrderField,
    val direction: SortDirection,
)
