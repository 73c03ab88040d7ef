/*
 * Holds one cluster-level turnover forecast record decoded by kotlinx.serialization, mapping
 * snake_case JSON keys to Kotlin properties. Every field is nullable, so JSON nulls decode to null
 * instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoForecast.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The updated_at value goes through a custom serializer instead of the default LocalDateTime one,
 * so its wire format follows that serializer.
 */
@Serializable
data class RtoForecastClusterData(
    @SerialName("turnover_rub")
    val turnoverRub: Double?,
    @SerialName("turnover_prc")
    val turnoverPrc: Double?,
    @SerialName("motivation_plan_rub")
    val motivationPlanRub: Double?,
    @SerialName("turnover_forecast_rub")
    val turnoverForecastRub: Double?,
    @SerialName("turnover_motivation_plan_prc")
    val turnoverMotivationPlanPrc: Double?,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime?,
    @SerialName("main_color")
    val mainColor: String?,
    @SerialName("period")
    val period: String?
)
