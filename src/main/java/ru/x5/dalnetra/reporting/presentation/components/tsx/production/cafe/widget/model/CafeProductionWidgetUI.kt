package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model

/**
 * Every text field defaults to the same placeholder and hasDetail to false, so a model built with
 * no arguments is complete.
 */
data class CafeProductionWidgetUI(
    val title: String = "н/д",
    val period: String = "н/д",
    val hasDetail: Boolean = false,
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val secondarySummaryText: String = "н/д",
    val annotation1x1: String = "н/д",
    val annotation1x2: String = "н/д",
    val annotation1x2Text: String = "н/д",
    val annotation1x3Text: String = "н/д",
    val annotation1x4Text: String = "н/д",
    val annotation1x5Text: String = "н/д",
    val annotation1x3SummaryText: String = "н/д",
    val annotation1x4SummaryText: String = "н/д",
    val rtlTxnPctFmt: String = "н/д",
    val turnoverPctFmt: String = "н/д",
    val mainColor: String = "н/д",
    val updatedAtFmt: String = "н/д",
)
