/*
 * Totals row with turnover, traffic and average check but none of the Top fields; all are
 * nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

data class RtoDailyTS5TotalsModel(
    val turnoverVat: Double?,
    val traffic: Int?,
    val averageCheck: Double?
)
