/*
 * Carries week, month and year fact, plan and percent figures, plus an update time and a period,
 * all nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model

import kotlinx.datetime.LocalDateTime

data class ApelsinCardTSXDomain(
    val monthFact: Int?,
    val monthPct: Int?,
    val monthPlan: Int?,
    val weekFact: Int?,
    val weekPct: Int?,
    val weekPlan: Int?,
    val yearFact: Int?,
    val yearPct: Int?,
    val yearPlan: Int?,
    val updatedAt: LocalDateTime?,
    val period: String?,
)
