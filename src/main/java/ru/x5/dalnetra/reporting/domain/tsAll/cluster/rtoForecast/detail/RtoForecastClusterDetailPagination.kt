/*
 * Non-nullable paging metadata; isLast is a stored field, not computed from page, pageSize and
 * total.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

data class RtoForecastClusterDetailPagination(
    val page: Int,
    val pageSize: Int,
    val total: Int,
    val isLast: Boolean
)
