/*
 * Models the cluster detail response envelope: a nullable code, the JSON "message" read into msg,
 * and the nullable result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastClusterDetailResponse(
    val code: Int?,
    @SerialName("message")
    val msg: String?,
    val result: RtoForecastClusterDetailResult?,
)
