/*
 * Bundles paging parameters and ordering strings for a detail request.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.detail

import ru.x5.dalnetra.reporting.domain.model.PagingParams

data class RtoForecastClusterReqParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>
)
