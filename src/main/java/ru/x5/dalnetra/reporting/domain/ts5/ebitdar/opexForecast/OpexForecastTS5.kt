/*
 * Carries the values getWidget returns; every field is nullable, so each reader must handle absent
 * data.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast

data class OpexForecastTS5(
    val monthDt: String?,
    val monthName: String?,
    val forecastPct: Double?,
    val forecastValues: Double?,
    val message: String?,
    val planValuesPct: Double?,
    val planValues: Double?,
    val colorState: Int?
)
