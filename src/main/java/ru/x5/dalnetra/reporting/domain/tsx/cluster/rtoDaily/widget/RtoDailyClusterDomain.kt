/*
 * Holds one widget snapshot: display texts, a color string, numeric RTO figures with matching
 * string fields, and an update time. Every field is nullable, so consumers must handle any value
 * being absent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget

import kotlinx.datetime.LocalDateTime

data class RtoDailyClusterDomain(
    val primaryText: String?,
    val secondaryText: String?,
    val descriptionText1: String?,
    val descriptionText2: String?,
    val mainColor: String?,
    val rtoToday: Double?,
    val rtoPlan: Double?,
    val rtoPlanDiff: Double?,
    val rtoPlanDiffPct: Double?,
    val rtoFactPlanPct: Double?,
    val updatedAt: LocalDateTime?,
    val rtoPlanFmt: String?,
    val rtoTodayFmt: String?,
    val rtoPlanDiffFmt: String?,
    val rtoPlanDiffPctFmt: String?,
    val rtoFactPlanPctFmt: String?
)
