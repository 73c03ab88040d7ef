/*
 * Holds the ready-to-display text and flags for the meat widget, all non-null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model

/**
 * The fields are preformatted strings, so the UI shows them as they are and does no number
 * formatting itself.
 */
data class MeatTsxWidgetUI(
    val title: String,
    val period: String,
    val hasDetail: Boolean,
    val primaryText: String,
    val secondaryText: String,
    val secondarySummaryText: String,
    val annotation1x2Text: String,
    val annotation1x3Text: String,
    val annotation1x3SummaryText: String,
    val rtlTxnPctFmt: String,
    val turnoverPctFmt: String,
    val mainColor: String,
    val updatedAt: String,
)
