/*
 * Holds one detail-table row with every value already formatted as display text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model

/**
 * Child rows sit in items, a list of this same type, so rows form a tree and an empty list marks a
 * leaf.
 */
data class RtoForecastTSXDetailTableModel(
    val name: String,
    val rtoCurrentPeriod: String,
    val rtoLastPeriod: String,
    val rtoLflPeriod: String,
    val rtoLastYear: String,
    val rtoLflYear: String,
    val ratioRtoCurrentPeriod: String,
    val rtoRatioLflYear: String,
    val penetrationRtoCurrentPeriod: String,
    val penetrationRtoLflYear: String,
    val items: List<RtoForecastTSXDetailTableModel>
)
