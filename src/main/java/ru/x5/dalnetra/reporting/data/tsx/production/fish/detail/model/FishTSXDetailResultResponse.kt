/*
 * Deserializable detail result holding a config, data rows, a totals row and pagination; each
 * field is nullable and defaults to null when absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * The totals row is read from the JSON key total_kg and uses the same type as the data rows;
 * entries inside the data list may also be null.
 */
@Serializable
data class FishTSXDetailResultResponse(
    val config: FishTSXDetailConfigResponse? = null,
    val data: List<FishTSXDetailDataResponse?>? = null,
    @SerialName("total_kg") val totalKg: FishTSXDetailDataResponse? = null,
    val pagination: PaginationDetailResponse? = null,
)
