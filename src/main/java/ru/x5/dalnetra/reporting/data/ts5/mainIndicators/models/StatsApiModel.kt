/*
 * Serializable model for store stats: turnover, traffic and average check, each null when absent
 * from the JSON.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatsApiModel(
    val turnover: IndicatorApiModel? = null,
    val traffic: IndicatorApiModel? = null,
    @SerialName(value = "avg_check") val avgCheck: IndicatorApiModel? = null
)
