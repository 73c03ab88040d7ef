/*
 * Deserializes one detail page: a list of store entries under "data", where both the list and each
 * entry may be null, plus its "pagination" block.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class RtoForecastTS5DetailResult(
    @SerialName("data") val data: List<RtoForecastTS5DetailStore?>? = null,
    @SerialName("pagination") val pagination: PaginationDetailResponse? = null,
)
