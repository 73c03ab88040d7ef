/*
 * Loaded table with update date, count, totals and rows; every part is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

data class RtoDailyTS5TableModel(
    val updateDate: String?,
    val count: Int?,
    val totals: RtoDailyTS5TotalsModel?,
    val items: List<RtoDailyTS5ItemModel>?
)
