/*
 * Holds the widget block's figures; every field is nullable, so callers must handle each absent
 * value separately.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model

import kotlinx.datetime.LocalDateTime

data class EbitdarPrevTSXModel(
    val monthDt: String?,
    val periodDelta: Double?,
    val monthPlan: Double?,
    val lastMonthPlan: Double?,
    val lastMonthFact: Double?,
    val lastMonthFactPercent: Double?,
    val lastMonthPlanPercent: Double?,
    val updatedAt: LocalDateTime?,
)
