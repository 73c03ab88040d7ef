/*
 * Describes one detail row: metric name, fio, plan value and nullable per-week entries.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailItemModel(
    val metricName: String?,
    val fio: String?,
    val metricPlanValue: Double?,
    val weeks: List<CashierSpeedDetailWeekModel?>?
)
