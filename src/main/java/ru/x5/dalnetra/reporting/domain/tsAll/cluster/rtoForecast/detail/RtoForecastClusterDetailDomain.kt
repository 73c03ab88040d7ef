/*
 * One page of store rows from getDetail; stores and pagination may each be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

data class RtoForecastClusterDetailDomain(
    val stores: List<RtoForecastClusterDetailStore>?,
    val pagination: RtoForecastClusterDetailPagination?
)
