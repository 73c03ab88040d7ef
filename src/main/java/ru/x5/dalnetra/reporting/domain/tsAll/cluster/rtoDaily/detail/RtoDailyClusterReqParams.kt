/*
 * Pairs paging settings with a list of ordering strings for one detail request.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail

import ru.x5.dalnetra.reporting.domain.model.PagingParams

data class RtoDailyClusterReqParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>,
)
