/*
 * Holds the widget's turnover, motivation-plan, forecast and percentage figures decoded from JSON,
 * with snake_case keys mapped to properties by SerialName.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so missing keys decode as null rather than failing.
 * "updated_at" goes through InstantAsLocalDateTimeSerializer instead of the default LocalDateTime
 * serializer, while "period" stays an unparsed String in dayDt.
 */
@Serializable
data class RtoForecastWidgetTS5ApiModel(
    @SerialName("turnover_rub") val turnoverRub: Double? = null,
    @SerialName("turnover_prc") val turnoverPercent: Double? = null,
    @SerialName("motivation_plan_rub") val motivationPlanRub: Double? = null, // МП
    @SerialName("turnover_forecast_rub") val turnoverForecastRub: Double? = null,
    @SerialName("turnover_motivation_plan_prc") val turnoverMotivationPlanPercent: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class) val updateTime: LocalDateTime? = null,
    @SerialName("period") val dayDt: String? = null
)
