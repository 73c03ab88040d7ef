/*
 * Pairs one order field with a SortDirection; both are required.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class RtoSort(
    val field: RtoOrderField,
    val direction: SortDirection
)
