/*
 * Models the JSON payload for a current-month forecast: one nested month block holding forecast
 * and plan figures, plus an update timestamp. Every field is nullable with a null default, so
 * absent keys decode to null.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetForecast

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateTimeOptionalSerializerDDMMYYYYHHmm

/**
 * updateDate is read through its own serializer instead of the standard LocalDateTime one.
 */
@Serializable
data class EbitdarForecastTS5Response(
    @SerialName("current_month")
    val currentMonth: CurrentMonth? = null,
    @SerialName("update_date")
    @Serializable(LocalDateTimeOptionalSerializerDDMMYYYYHHmm::class)
    val updateDate: LocalDateTime? = null,
) {

    /**
     * Percent and absolute values are separate keys; none is computed from another.
     */
    @Serializable
    data class CurrentMonth(
        @SerialName("month_name")
        val monthName: String? = null,
        @SerialName("forecast_pct")
        val forecastPct: Double? = null,
        @SerialName("forecast")
        val forecast: Double? = null,
        @SerialName("plan_values_pct")
        val planValuesPct: Double? = null,
        @SerialName("plan_values")
        val planValues: Double? = null,
    )
}
