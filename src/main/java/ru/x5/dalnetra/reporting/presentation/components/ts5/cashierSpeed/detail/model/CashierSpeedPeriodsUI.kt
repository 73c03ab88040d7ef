/*
 * Wraps a string-to-string map of period results and defines two period parameter constants.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model

data class CashierSpeedPeriodsUI(
    val results: Map<String, String>
)

const val ALL_PERIOD_PARAMETER = "Все"
const val BELOW_TARGET_PERIOD_PARAMETER = "Ниже цели"
