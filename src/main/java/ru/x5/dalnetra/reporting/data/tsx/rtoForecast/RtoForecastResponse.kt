/*
 * Holds one forecast record decoded by kotlinx.serialization; every field is nullable and defaults
 * to null, so a payload that lacks a key still decodes.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The JSON keys "goal" and "month" fill goalSum and factSum, "progress" keeps its property name as
 * its key, and "updated_at" is decoded through InstantAsLocalDateTimeSerializer.
 */
@Serializable
data class RtoForecastResponse(
    @SerialName("month_dt")
    val monthDt: String? = null,

    @SerialName("percent_predict")
    val percentPredict: Double? = null,

    @SerialName("predict_sum")
    val predictSum: Int? = null,

    @SerialName("goal")
    val goalSum: Double? = null,

    @SerialName("month")
    val factSum: Int? = null,

    @SerialName("region_percent")
    val regionPercent: Double? = null,

    val progress: Int? = null,

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)
