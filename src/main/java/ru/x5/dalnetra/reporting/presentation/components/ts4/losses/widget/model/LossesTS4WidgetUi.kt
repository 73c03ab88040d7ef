/*
 * Display-ready losses widget state; all fields except hasDetail are already strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.model

data class LossesTS4WidgetUi(
    val period: String,
    val primaryText: String,
    val primaryColor: String,
    val hasDetail: Boolean,
    val planPctFmt: String,
    val planRubFmt: String,
    val factPctFmt: String,
    val factRubFmt: String,
)
