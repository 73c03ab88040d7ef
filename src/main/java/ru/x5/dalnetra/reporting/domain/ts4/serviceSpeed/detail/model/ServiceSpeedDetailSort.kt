/*
 * Pairs a sort column with a direction; by default it sorts by cashier name in the default
 * direction.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class ServiceSpeedDetailSort(
    val field: ServiceSpeedDetailSortField = ServiceSpeedDetailSortField.CASHIER,
    val direction: SortDirection = SortDirection.DEFAULT
)
