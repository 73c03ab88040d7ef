/*
 * Pairs one LossesMonthOrderField with a SortDirection to form a single sort request.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class LossesMonthDetailSort(
    val field: LossesMonthOrderField,
    val direction: SortDirection,
)
