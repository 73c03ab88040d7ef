/*
 * Holds the screen's filter choices: an optional date range, where null means unset, and a sort
 * setting that uses its own defaults unless given.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortUI

data class ServiceSpeedDetailFilterState(
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: ServiceSpeedDetailSortUI = ServiceSpeedDetailSortUI()
)
