/*
 * Holds the widget's display values as already formatted text, a colour and a detail flag, with
 * every field nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model

data class FishWidgetModel(
    val completePlanPct: String?,
    val completePlanRubText: String?,
    val completePlanWeightedPct: String?,
    val completePlanWeightedKgText: String?,
    val mainColor: String?,
    val hasDetail: Boolean?,
    val annotation1x3SummaryText: String?,
    val secondarySummaryText: String?,
    val rtlTxnPctFmt: String?,
    val turnoverPctFmt: String?,
    val updatedAtFmt: String?
)
