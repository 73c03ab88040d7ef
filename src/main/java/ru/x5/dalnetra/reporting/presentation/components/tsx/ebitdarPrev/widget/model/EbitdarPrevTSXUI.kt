/*
 * Holds the formatted text one widget shows plus a flag; every text field defaults to the same
 * placeholder, and the flag defaults to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model

data class EbitdarPrevTSXUI(
    val monthDt: String = "н/д",
    val periodDelta: String = "н/д",
    val monthPlan: String = "н/д",
    val lastMonthPlan: String = "н/д",
    val lastMonthFact: String = "н/д",
    val lastMonthFactPercent: String = "н/д",
    val lastMonthPlanPercent: String = "н/д",
    val updatedAt: String = "н/д",
    val isAbovePlan: Boolean = false
)
