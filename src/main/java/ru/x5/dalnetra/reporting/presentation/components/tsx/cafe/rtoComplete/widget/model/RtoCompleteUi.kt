/*
 * Holds the RtoComplete widget's display values, preformatted as strings, plus a flag saying
 * whether a detail view exists.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model

data class RtoCompleteUi(
    val updatedAt: String,
    val period: String,
    val color: String,
    val hasDetail: Boolean,
    val currentMonthNum: String,
    val currentMonthFactQty: String,
    val currentMonthPlanQty: String,
    val currentMonthFactPct: String,
)
