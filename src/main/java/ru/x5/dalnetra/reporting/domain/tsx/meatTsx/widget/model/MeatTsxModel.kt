/*
 * Holds the data for one widget; every field is nullable, so consumers must handle each value
 * being absent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model

import kotlinx.datetime.LocalDateTime

data class MeatTsxModel(
    val title: String?,
    val period: String?,
    val hasDetail: Boolean?,
    val executionPlanRbPct: Double?,
    val primaryText: String?,
    val mainColor: String?,
    val secondaryText: String?,
    val secondarySummaryText: String?,
    val annotation1x2Text: String?,
    val annotation1x3Text: String?,
    val annotation1x3SummaryText: String?,
    val updatedAtFmt: String?,
    val rtlTxnPctFmt: String?,
    val turnoverPctFmt: String?,
    val updatedAt: LocalDateTime?
)
