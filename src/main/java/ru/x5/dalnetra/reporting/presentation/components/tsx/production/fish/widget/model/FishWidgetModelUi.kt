/*
 * Immutable UI model for the fish widget: every value except the hasDetail flag is a ready-to-show
 * string, so the view formats nothing itself.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model

data class FishWidgetModelUi(
    val completePlanPct: String,
    val completePlanRubText: String,
    val completePlanWeightedPct: String,
    val completePlanWeightedKgText: String,
    val hasDetail: Boolean,
    val mainColor: String,

    val annotation1x3SummaryText: String,
    val secondarySummaryText: String,
    val rtlTxnPctFmt: String,
    val turnoverPctFmt: String,
    val updatedAtFmt: String
)
