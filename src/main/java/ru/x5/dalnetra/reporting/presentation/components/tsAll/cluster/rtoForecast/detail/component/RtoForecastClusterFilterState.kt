/*
 * Holds sort and paging settings. Sort stays null until one is set, and paging starts at page 1
 * with DEFAULT_PAGE_SIZE rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortModel

data class RtoForecastClusterFilterState(
    val sort: RtoForecastClusterSortModel? = null,
    val page: Int = 1,
    val pageSize: Int = DEFAULT_PAGE_SIZE
)
