/*
 * Carries one page of detail rows with its pagination info; the list, each row in it and the
 * pagination may all be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class ApelsinTS5ClusterDetailResultResponse(
    val data: List<ApelsinTS5ClusterDetailDataResponse?>? = null,
    val pagination: PaginationDetailResponse? = null,
)
