/*
 * Pairs a sort field with a direction; both are required when sorting.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class PromoSort(
    val field: PromoOrderField,
    val direction: SortDirection
)
