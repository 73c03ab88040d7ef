/*
 * Holds one page of detail rows with its pagination; the list, each row and the pagination may be
 * null and default to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class LossesTS5ClusterDetailResultResponse(
    val data: List<LossesTS5ClusterDetailDataResponse?>? = null,
    val pagination: PaginationDetailResponse? = null,
)
