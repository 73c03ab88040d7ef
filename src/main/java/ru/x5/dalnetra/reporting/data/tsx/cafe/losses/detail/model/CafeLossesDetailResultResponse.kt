/*
 * Serializable payload pairing nullable category rows with pagination info; both fields default to
 * null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class CafeLossesDetailResultResponse(
    val data: List<CafeLossesCategoryResponse>? = null,
    val pagination: PaginationDetailResponse? = null,
)
