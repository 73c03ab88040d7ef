/*
 * Same fields as EbitdarForecastTS5 but a separate type, returned by ebitdarPreviousMonth; every
 * field may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious

import kotlinx.datetime.LocalDateTime

data class EbitdarPreviousMonthTS5(
    val monthName: String?,
    val forecastPct: Double?,
    val forecastValue: Double?,
    val planValuesPct: Double?,
    val planValues: Double?,
    val updatedAt: LocalDateTime?
)
