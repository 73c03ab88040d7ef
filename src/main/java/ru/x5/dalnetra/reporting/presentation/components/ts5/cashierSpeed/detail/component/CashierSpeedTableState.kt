/*
 * Models the cashier speed table's states, where Content carries the loaded rows plus flags
 * describing ongoing paging and refresh.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailUI

sealed interface CashierSpeedTableState {
    data object Loading : CashierSpeedTableState
    /**
     * All flags default to false, so a bare Content(data) means a settled table whose end is not
     * yet reached.
     */
    data class Content(
        val data: CashierSpeedDetailUI,
        val endReached: Boolean = false,
        val isPaging: Boolean = false,
        val isRefreshing: Boolean = false,
    ) : CashierSpeedTableState

    data object Empty : CashierSpeedTableState
    data object Error : CashierSpeedTableState
}
