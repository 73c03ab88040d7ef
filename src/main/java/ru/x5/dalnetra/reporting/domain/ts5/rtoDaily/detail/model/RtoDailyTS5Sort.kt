/*
 * Pairs one order field with a SortDirection, so a sort covers a single column.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class RtoDailyTS5Sort(
    val field: RtoDailyTS5OrderField,
    val direction: SortDirection
)
