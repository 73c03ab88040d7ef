/*
 * Serializable result holding a list of category rows and its pagination details; either field
 * stays null when missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class RtoCompleteDetailResultResponse(
    val data: List<RtoCompleteCategoryResponse>? = null,
    val pagination: PaginationDetailResponse? = null
)
