/*
 * One week's cell in a detail row: title, numeric value and target text.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailWeekModel(
    val title: String?,
    val value: Double?,
    val target: String?
)
