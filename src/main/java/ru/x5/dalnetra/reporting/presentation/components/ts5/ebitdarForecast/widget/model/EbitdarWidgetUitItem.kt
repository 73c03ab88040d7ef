/*
 * Holds the formatted strings for one forecast widget, plus a flag comparing forecast with plan.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.model

data class EbitdarWidgetUitItem(
    val monthName: String,
    val forecastPct: String,
    val forecastValue: String,
    val planValuesPct: String,
    val planValues: String,
    val isAbovePlan: Boolean, //принимает значение true, если forecastPct >= planPct
)
