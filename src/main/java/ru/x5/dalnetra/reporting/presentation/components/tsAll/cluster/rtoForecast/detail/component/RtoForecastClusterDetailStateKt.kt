/*
 * Default number of rows per page, used as the pageSize default in RtoForecastClusterFilterState.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

internal const val DEFAULT_PAGE_SIZE: Int = 30
