/*
 * Holds one monthly row of plan and fct values with their percentages, a message and an integer
 * color state, decoded by kotlinx.serialization from the snake_case JSON keys named below.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key or a JSON null both decode to
 * null; message has no SerialName and uses its own name as the key.
 */
@Serializable
data class OpexFactTS5Response(
    @SerialName("month_dt")
    val monthDt: String? = null,
    @SerialName("month_name")
    val monthName: String? = null,
    @SerialName("fct_values_pct")
    val forecastPct: Double? = null,
    @SerialName("fct_values")
    val forecast: Double? = null,
    val message: String? = null,
    @SerialName("plan_values_pct")
    val planValuesPct: Double? = null,
    @SerialName("plan_values")
    val planValues: Double? = null,
    @SerialName("color_state")
    val colorState: Int? = null,
)
