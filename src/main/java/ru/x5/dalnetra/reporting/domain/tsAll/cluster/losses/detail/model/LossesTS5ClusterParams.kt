/*
 * Request parameters for the losses detail: paging plus a list of ordering strings, both non-null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model

import ru.x5.dalnetra.reporting.domain.model.PagingParams

data class LossesTS5ClusterParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>
)
