/*
 * One store's row in the detail table, all as display strings, with the two colour values carried
 * next to their percentages.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

data class RtoDailyClusterDetailStoreUi(
    val storeName: String,
    val storeSapId: String,
    val rtoTodayFmt: String,
    val rtoPlanFmt: String,
    val rtoPlanDiffFmt: String,
    val rtoPlanDiffPctFmt: String,
    val rtoFactPlanPctFmt: String,
    val rtoFactPlanPctColor: String,
    val rtoPlanDiffPctColor: String,
)
