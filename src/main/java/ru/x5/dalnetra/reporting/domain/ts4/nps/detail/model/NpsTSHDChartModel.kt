/*
 * Holds chart values keyed by date, with period labels and interval values; every field defaults
 * to empty.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

import kotlinx.datetime.LocalDate

data class NpsTSHDChartModel(
    val chartData: Map<LocalDate, Float> = emptyMap(),
    val periods: List<String> = emptyList(),
    val intervals: List<Float> = emptyList()
)
