/*
 * Pairs a sort field with a SortDirection; both are required and non-null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class ExpressDeliveryRtoSort(
    val field: ExpressDeliveryRtoOrderField,
    val direction: SortDirection
)
