package ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model

import kotlinx.datetime.LocalDateTime

/** Доменная модель виджета «Пекарня TSX». */
data class BakeryTSXModel(
    val title: String?,
    val period: String?,
    val hasDetail: Boolean?,
    val primaryText: String?,
    val secondaryText: String?,
    val secondarySummaryText: String?,
    val annotation1x1Text: String?,
    val annotation1x2Text: String?,
    val annotation1x3Text: String?,
    val annotation1x3SummaryText: String?,
    val annotation2x1Text: String?,
    val annotation2x2Text: String?,
    val annotation2x3Text: String?,
    val annotation2x3SummaryText: String?,
    val breadRtlTxnPctFmt: String?,
    val breadTurnoverPctFmt: String?,
    val mainColor: String?,
    val updatedAt: LocalDateTime?
)
