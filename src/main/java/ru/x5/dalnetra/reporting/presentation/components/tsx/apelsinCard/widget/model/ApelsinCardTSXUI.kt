package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

/**
 * UI модель компонента
 * [ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent].
 */
data class ApelsinCardTSXUI(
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
