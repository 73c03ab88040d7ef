/*
 * Holds the display values for a poultry widget; every field is nullable, so consumers must handle
 * absent text, flags, colour and update time.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model

import kotlinx.datetime.LocalDateTime

data class PoultryWidgetModel(
    val title: String?,
    val period: String?,
    val hasDetail: Boolean?,
    val primaryText: String?,
    val secondaryText: String?,
    val secondarySummaryText: String?,
    val annotation1x2Text: String?,
    val annotation1x3Text: String?,
    val annotation1x3SummaryText: String?,
    val poultryRtlTxnPctFmt: String?,
    val poultryTurnoverPctFmt: String?,
    val mainColor: String?,
    val updatedAt: LocalDateTime?
)
