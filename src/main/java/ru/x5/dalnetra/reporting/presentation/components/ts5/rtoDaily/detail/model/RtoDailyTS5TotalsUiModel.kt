/*
 * Carries the detail table's summary totals as strings already formatted for display.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

data class RtoDailyTS5TotalsUiModel(
    val turnoverVat: String,
    val traffic: String,
    val averageCheck: String,
)
