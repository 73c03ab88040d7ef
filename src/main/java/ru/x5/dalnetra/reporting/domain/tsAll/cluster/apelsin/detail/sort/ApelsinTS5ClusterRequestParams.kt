/*
 * Bundles paging parameters with a list of ordering strings for one detail request.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort

import ru.x5.dalnetra.reporting.domain.model.PagingParams

data class ApelsinTS5ClusterRequestParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>
)
