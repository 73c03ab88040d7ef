/*
 * Preformatted header texts plus the isAbovePlan flag, all filled in by toHeaderUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model

data class EbitdarForecastHeaderUi(
    val monthName: String,
    val forecastPct: String,
    val forecastValue: String,
    val planValuesPct: String,
    val planValues: String,
    val isAbovePlan: Boolean,
    val updatedAt: String,
)
