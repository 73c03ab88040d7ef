/*
 * Paging metadata decoded from JSON, with page_size, is_first and is_last mapped to camelCase
 * properties; every field is nullable, so JSON nulls decode to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RtoForecastClusterDetailPaginationResponse(
    val page: Int?,
    @SerialName("page_size") val pageSize: Int?,
    val count: Int?,
    val total: Int?,
    @SerialName("is_first") val isFirst: Boolean?,
    @SerialName("is_last") val isLast: Boolean?,
)
