/*
 * Holds the values of a cooking widget as nullable strings plus one flag, with no behaviour of its
 * own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model

/**
 * Equality and copy cover all fourteen properties; hasDetail is a nullable Boolean, so it has
 * three states.
 */
data class CookingWidgetModel(
    val completePlanPct: String?,
    val completePlanRubText: String?,
    val completePlanWeightedPct: String?,
    val completePlanWeightedKgText: String?,
    val mainColor: String?,
    val hasDetail: Boolean?,
    val annotation1x3SummaryText: String?,
    val secondarySummaryText: String?,
    val annotation2x3Text: String?,
    val annotation2x3SummaryText: String?,
    val annotation2x2Text: String?,
    val rtlTxnPctFmt: String?,
    val turnoverPctFmt: String?,
    val updatedAtFmt: String?
)
