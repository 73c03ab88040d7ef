/*
 * Holds the losses widget figures: store loss amount, store and cluster ratios and deltas,
 * current-month plan figures, the month and an update time, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.losses.widget.model

import kotlinx.datetime.LocalDateTime

data class Losses(
    val storeLosses: Int?,
    val storeLossesRatio: Double?,
    val storeLossesDelta: Double?,
    val clusterLossesRatio: Double?,
    val clusterLossesDelta: Double?,
    val storeLossesCurrentMonthPlan: Double?,
    val storeLossesFactPlanRatio: Double?,
    val storeLossesPlanRatioCurrentMonth: Double?,
    val month: String?,
    val updatedAt: LocalDateTime?
)
