/*
 * Holds the formatted strings and the detail flag that the poultry widget shows; even the colour
 * and the update time are plain text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model

/**
 * Every string defaults to "н/д" and hasDetail defaults to false, so an instance built with no
 * arguments is valid.
 */
data class PoultryWidgetUI(
    val title: String = "н/д",
    val period: String = "н/д",
    val hasDetail: Boolean = false,
    val primaryText: String = "н/д",
    val secondaryText: String = "н/д",
    val secondarySummaryText: String = "н/д",
    val annotation1x2Text: String = "н/д",
    val annotation1x3Text: String = "н/д",
    val annotation1x3SummaryText: String = "н/д",
    val poultryRtlTxnPctFmt: String = "н/д",
    val poultryTurnoverPctFmt: String = "н/д",
    val mainColor: String = "н/д",
    val updatedAt: String = "н/д",
)
