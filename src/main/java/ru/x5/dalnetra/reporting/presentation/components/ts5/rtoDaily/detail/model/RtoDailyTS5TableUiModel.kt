/*
 * Holds the detail table's rows, with an optional row count and optional totals.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

data class RtoDailyTS5TableUiModel(
    val count: Int?,
    val totals: RtoDailyTS5TotalsUiModel?,
    val items: List<RtoDailyTS5ItemUiModel>,
)
