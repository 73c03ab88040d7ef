/*
 * Groups PagingParams with a list of ordering strings; unlike the models beside it, neither field
 * is nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model

import ru.x5.dalnetra.reporting.domain.model.PagingParams

data class EbitdarPrevClusterReqParams(
    val paginationParams: PagingParams,
    val orderParams: List<String>
)
