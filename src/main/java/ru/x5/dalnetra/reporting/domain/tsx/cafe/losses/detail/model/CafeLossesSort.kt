/*
 * Pairs one losses order field with a sort direction; both are required and non-null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class CafeLossesSort(
    val field: CafeLossesOrderField,
    val direction: SortDirection
)
