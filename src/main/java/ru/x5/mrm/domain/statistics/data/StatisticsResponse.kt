/*
 * Serializable statistics record for one period; the percentage fields read snake_case JSON keys,
 * and the other fields use their property names.
 */
package ru.x5.mrm.domain.statistics.data

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class StatisticsResponse(
    val period: String,
    val total: Int,
    @SerialName("in_time_percent")
    val inTimePercent: Double,
    val average: Int,
    @SerialName("no_return_percent")
    val noReturnPercent: Double
)
