/*
 * One preformatted forecast table row whose children hold nested rows; toTableUi never sets
 * isRowOpen, so rows start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.model

data class EbitdarForecastCategoryUi(
    val id: String,
    val pnl: String,
    val forecast: String,
    val forecastRevenuePct: String,
    val plan: String,
    val planRevenuePct: String,
    val isRowOpen: Boolean = false,
    val children: List<EbitdarForecastCategoryUi>,
)
