/*
 * Bundles the paging, sorting, period and sap filter inputs for one detail load.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXSort

/**
 * With no arguments it asks for page 1 of YESTERDAY, leaving pageSize, sort and sap null.
 */
data class RtoForecastDetailTSXLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: RtoForecastTSXSort? = null,
    val period: PeriodSelection = PeriodSelection.YESTERDAY,
    val sap: String? = null
)
