/*
 * Carries one widget's figures and dates as plain strings, so formatting into text happens before
 * this object is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model

data class RtoForecastTSXDetailWidgetUIData(
    val monthDt: String,
    val percentPredict: String,
    val predictSum: String,
    val goalSum: String,
    val factSum: String,
    val factPct: String,
    val progress: String,
    val updatedAt: String
)
