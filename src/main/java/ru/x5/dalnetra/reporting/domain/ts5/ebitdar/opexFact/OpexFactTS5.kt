/*
 * OPEX fact widget data: month, forecast and plan amounts and percentages, a message and a color
 * state, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact

data class OpexFactTS5(
    val monthDt: String?,
    val monthName: String?,
    val forecastPct: Double?,
    val forecastValue: Double?,
    val message: String?,
    val planValuesPct: Double?,
    val planValues: Double?,
    val colorState: Int?
)
