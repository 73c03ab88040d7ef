/*
 * Serializable result carrying a list of OosPluItemResponse entries with their pagination details.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Both fields default to null, so input that omits either key still decodes.
 */
@Serializable
data class OosPluListResultResponse(
    val data: List<OosPluItemResponse>? = null,
    val pagination: PaginationDetailResponse? = null,
)
