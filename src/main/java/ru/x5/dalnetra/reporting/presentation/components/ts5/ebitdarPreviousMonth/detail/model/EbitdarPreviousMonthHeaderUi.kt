/*
 * Holds the formatted header strings for the previous-month EBITDAR screen, plus plan-comparison
 * and refresh flags, both false by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.model

data class EbitdarPreviousMonthHeaderUi(
    val monthName: String,
    val forecastPct: String,
    val forecastValue: String,
    val planValuesPct: String,
    val planValues: String,
    val updatedAt: String,
    val isAbovePlan: Boolean = false,
    val isRefreshing: Boolean = false,
)
