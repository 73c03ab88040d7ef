/*
 * Display model of the card. Each string field defaults to the same placeholder text. The three
 * percentage fields have no default and must always be supplied.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class ApelsinCardTS5UI(
    val monthFact: String = "н/д",
    val monthPct: RawInt,
    val monthPlan: String = "н/д",
    val weekFact: String = "н/д",
    val weekPct: RawInt,
    val weekPlan: String = "н/д",
    val yearFact: String = "н/д",
    val yearPct: RawInt,
    val yearPlan: String = "н/д",
    val updatedAt: String = "н/д",
    val period: String = "н/д",
)
