/*
 * Carries the widget's display data as ready-made text and color strings, with every field
 * nullable, so the renderer must handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model

data class ApelsinTSXClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val mainColor: String?,
    val weekPctText: String?,
    val weekFactPlanText: String?,
    val mtdPctText: String?,
    val mtdFactPlanText: String?,
    val ytdPctText: String?,
    val ytdFactPlanText: String?,
    val detailUpdatedAtText: String?,
    val detailWeekPctColor: String?,
    val detailMonthPctColor: String?,
    val detailYearPctColor: String?
)
