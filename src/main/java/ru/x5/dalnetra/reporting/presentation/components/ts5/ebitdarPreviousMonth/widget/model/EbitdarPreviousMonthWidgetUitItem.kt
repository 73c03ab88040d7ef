/*
 * Holds the preformatted display strings for the previous-month widget plus the above-plan flag
 * that toWidgetUi derives.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.model

data class EbitdarPreviousMonthWidgetUitItem(
    val monthName: String,
    val forecastPct: String,
    val forecastValue: String,
    val planValuesPct: String,
    val planValues: String,
    val isAbovePlan: Boolean
)
