/*
 * Carries category rows plus pagination details; both default to null when absent from the
 * payload.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class LocalInventoryDetailResultResponse(
    val data: List<LocalInventoryCategoryResponse>? = null,
    val pagination: PaginationDetailResponse? = null,
)
