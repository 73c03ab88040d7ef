/*
 * Models the three mutually exclusive states of the cashier speed header: loading, loaded with
 * widget data, or failed.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

sealed interface CashierSpeedHeaderState {
    data object Loading : CashierSpeedHeaderState
    data class Content(val data: CashierSpeedWidgetUI) : CashierSpeedHeaderState
    data object Error : CashierSpeedHeaderState
}
