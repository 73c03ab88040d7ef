/*
 * Holds display-ready values for a bakery widget; every field except hasDetail is a String, so
 * formatting happens before an instance is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model

/**
 * No field has a default, so callers must supply every argument; being a data class, equality and
 * copy cover all fields.
 */
data class BakeryTSXWidgetUI(

    val title: String,
    val period: String,
    val hasDetail: Boolean,

    val primaryText: String,
    val secondaryText: String,

    val secondarySummaryText: String,

    val annotation1x1Text: String,

    val annotation1x2Text: String,

    val annotation1x3Text: String,

    val annotation1x3SummaryText: String,

    val annotation2x1Text: String,

    val annotation2x2Text: String,

    val annotation2x3Text: String,

    val annotation2x3SummaryText: String,

    val breadRtlTxnPctFmt: String,

    val breadTurnoverPctFmt: String,

    val mainColor: String,

    val updatedAt: String,
)
