/*
 * Pairs a losses sort field with the direction to order by.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class LossesSort(
    val field: LossesOrderField,
    val direction: SortDirection
)
