/*
 * Holds one month's OPEX forecast and plan figures, in absolute and percent form, read from JSON
 * whose snake_case keys the SerialName annotations map onto the properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes, and callers
 * must handle null in each field.
 */
@Serializable
data class OpexForecastTS5Response(
    @SerialName("month_dt")
    val monthDt: String? = null,
    @SerialName("month_name")
    val monthName: String? = null,
    @SerialName("forecast_values_pct")
    val forecastPct: Double? = null,
    @SerialName("forecast_values")
    val forecastValues: Double? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("plan_values_pct")
    val planValuesPct: Double? = null,
    @SerialName("plan_values")
    val planValues: Double? = null,
    @SerialName("color_state")
    val colorState: Int? = null,
)
