/*
 * Holds one page of forecast detail items together with its pagination data.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class RtoForecastDetailResultResponse(
    val data: List<RTOForecastDetailsItemApiModel>? = null,
    val pagination: PaginationDetailResponse? = null,
)
