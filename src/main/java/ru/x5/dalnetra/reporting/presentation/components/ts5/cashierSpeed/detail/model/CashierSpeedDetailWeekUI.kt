/*
 * Carries three display strings for one week entry: a title, the measured value and the target.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

data class CashierSpeedDetailWeekUI(
    val title: String,
    val value: String,
    val target: String,
)
