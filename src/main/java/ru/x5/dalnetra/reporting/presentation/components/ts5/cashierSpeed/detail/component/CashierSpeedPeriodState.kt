/*
 * Models the three mutually exclusive states of the period selector, where only Content carries
 * the loaded periods to display.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedPeriodsUI

sealed interface CashierSpeedPeriodState {
    data object Loading : CashierSpeedPeriodState
    data class Content(val data: CashierSpeedPeriodsUI) : CashierSpeedPeriodState
    data object Error : CashierSpeedPeriodState
}
