/*
 * Holds one detail row as display strings; week cells default to empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailItemUI(
    val metricName: String,
    val fio: String,
    val metricPlanValue: String,
    val weeks: List<CashierSpeedDetailWeekUI> = emptyList()
)
