/*
 * Holds fact, plan and percent values for week, month and year, plus update time and period; every
 * field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model

import kotlinx.datetime.LocalDateTime

data class ApelsinCardTS5Domain(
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
    val period: String?
)
