/*
 * One table row: formatted text cells plus three nullable integers kept unformatted.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

data class RtoDailyTS5ItemUiModel(
    val hoursPeriod: String,
    val turnoverVat: String,
    val traffic: String,
    val averageCheck: String,
    val turnoverTop: Int?,
    val trafficTop: Int?,
    val averageTop: Int?
)
