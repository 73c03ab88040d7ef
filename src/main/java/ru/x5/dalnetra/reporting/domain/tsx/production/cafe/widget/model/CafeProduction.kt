/*
 * Holds the display data of a cafe production widget as prepared strings, with no formatting done
 * here. Every field is nullable, so consumers must handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model

/**
 * hasDetail is a nullable Boolean, so callers must treat null apart from false.
 */
data class CafeProduction(
    val title: String?,
    val period: String?,
    val hasDetail: Boolean?,
    val primaryText: String?,
    val secondaryText: String?,
    val secondarySummaryText: String?,
    val annotation1x1: String?,
    val annotation1x2: String?,
    val annotation1x2Text: String?,
    val annotation1x3Text: String?,
    val annotation1x4Text: String?,
    val annotation1x5Text: String?,
    val annotation1x3SummaryText: String?,
    val annotation1x4SummaryText: String?,
    val rtlTxnPctFmt:String?,
    val turnoverPctFmt:String?,
    val mainColor: String?,
    val updatedAtFmt: String?
)
