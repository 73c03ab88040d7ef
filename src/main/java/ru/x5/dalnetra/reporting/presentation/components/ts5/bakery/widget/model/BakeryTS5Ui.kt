package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model

/**
 * Every field has a default of "н/д", 0f or false, so an instance built with no arguments still
 * renders placeholder values.
 */
data class BakeryTS5Ui(
    val period: String                      = "н/д",
    val primaryText: String                 = "н/д",
    val primaryFloat: Float                 = 0f,
    val mainColor: String                   = "н/д",
    val annotationText: String              = "н/д",
    val arrowDirection: String              = "н/д",
    val arrowColor: String                  = "н/д",
    val isDescending: Boolean               = false,
    val isDescendingColor: String           = "н/д",
    val description: String                 = "н/д",
    val updatedAtFormated: String           = "н/д",
    val breadRtlPct: String                 = "н/д",
    val breadTurnoverPct: String            = "н/д"
)
