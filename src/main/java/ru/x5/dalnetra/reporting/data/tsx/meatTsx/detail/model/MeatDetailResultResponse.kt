/*
 * Holds one decoded page of meat detail results: the row list, a totals row in the same row shape,
 * and pagination details.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Every property defaults to null, so a missing JSON key still decodes.
 */
@Serializable
data class MeatDetailResultResponse(
    @SerialName("data") val data: List<MeatDetailDataResponse?>? = null,
    @SerialName("total_kg") val totalKg: MeatDetailDataResponse? = null,
    @SerialName("pagination") val pagination: PaginationDetailResponse? = null
)
