package ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail

/**
 * Магазин в детализации выручки кластера: план и факт за день
 */
data class RtoDailyClusterDetailStore(
    val storeName: String?,
    val storeSapId: String?,
    val rtoToday: Double?,
    val rtoPlan: Double?,
    val rtoPlanDiff: Double?,
    val rtoPlanDiffPct: Double?,
    val rtoFactPlanPct: Double?,
    val rtoTodayFmt: String?,
    val rtoPlanFmt: String?,
    val rtoPlanDiffFmt: String?,
    val rtoPlanDiffPctColor: String?,
    val rtoPlanDiffPctFmt: String?,
    val rtoFactPlanPctFmt: String?,
    val rtoFactPlanPctColor: String?
)
