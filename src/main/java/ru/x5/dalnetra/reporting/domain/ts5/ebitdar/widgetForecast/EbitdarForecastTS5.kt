/*
 * Carries the values ebitdarForecast returns, with updatedAt as a kotlinx.datetime LocalDateTime;
 * every field may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast

import kotlinx.datetime.LocalDateTime

data class EbitdarForecastTS5(
    val monthName: String?,
    val forecastPct: Double?,
    val forecastValue: Double?,
    val planValuesPct: Double?,
    val planValues: Double?,
    val updatedAt: LocalDateTime?
)
