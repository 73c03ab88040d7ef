/*
 * Pairs one order field with a sort direction for a detail request.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class CafeProductionSort(
    val field: CafeProductionOrderField,
    val direction: SortDirection,
)
