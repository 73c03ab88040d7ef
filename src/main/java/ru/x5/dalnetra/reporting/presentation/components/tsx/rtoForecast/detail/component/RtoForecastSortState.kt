/*
 * Wraps the optional table sort, where null means no sort has been chosen.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

data class RtoForecastSortState(
    val sort: RtoForecastTSXSortUI? = null,
)
