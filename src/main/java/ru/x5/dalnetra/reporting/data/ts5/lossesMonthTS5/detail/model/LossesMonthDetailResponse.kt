package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store's overall losses and one row per product group.
 */
@Serializable
data class LossesMonthDetailResponse(
    @SerialName("total_losses") val totalLosses: LossesOverallResponse = LossesOverallResponse(),
    val data: List<LossesMonthDetailDataItem>? = null,
)
