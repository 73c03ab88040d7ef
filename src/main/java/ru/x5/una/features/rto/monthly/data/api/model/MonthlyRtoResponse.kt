/*
 * Serializable monthly response: the JSON keys predict_sum and goal map to nullable Doubles.
 */
package ru.x5.una.features.rto.monthly.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MonthlyRtoResponse(
    @SerialName("predict_sum") val predictSum: Double?,
    @SerialName("goal") val goal: Double?,
)
