/*
 * Carries a page of detail entries with its pagination; both fields default to null when missing,
 * and each list entry may itself be null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class ApelsinTSXClusterDetailResultResponse(
    val data: List<ApelsinTSXClusterDetailDataResponse?>? = null,
    val pagination: PaginationDetailResponse? = null,
)
