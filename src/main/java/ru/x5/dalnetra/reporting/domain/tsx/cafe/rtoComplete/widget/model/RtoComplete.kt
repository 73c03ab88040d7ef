/*
 * Carries one widget snapshot: current-month fact and plan quantities, fact percentage, period,
 * colour and update time, all nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.model

import kotlinx.datetime.LocalDateTime

data class RtoComplete(
    val updatedAt: LocalDateTime?,
    val hasDetail: Boolean?,
    val period: String?,
    val color: String?,
    val currentMonthNum: Int?,
    val currentMonthFactQty: Double?,
    val currentMonthPlanQty: Double?,
    val currentMonthFactPct: Double?
)
