/*
 * Holds the cooking widget's display values, thirteen strings plus the hasDetail flag, built by
 * the toUI mapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model

/**
 * mainColor is a colour name string, such as "green" in the preview sample.
 */
public data class CookingWidgetModelUi(
    val completePlanPct: String,
    val completePlanRubText: String,
    val completePlanWeightedPct: String,
    val completePlanWeightedKgText: String,
    val hasDetail: Boolean,
    val mainColor: String,
    val annotation1x3SummaryText: String,
    val secondarySummaryText: String,
    val annotation2x3Text: String,
    val annotation2x2Text: String,
    val annotation2x3SummaryText: String,
    val rtlTxnPctFmt: String,
    val turnoverPctFmt: String,
    val updatedAtFmt: String,
)
