/*
 * Models the online sales table as exactly one of four states: loading, error, empty, or content
 * carrying the detail UI data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.model.OnlineSalesDetailUI

sealed interface OnlineSalesTableState {
    data object Loading : OnlineSalesTableState
    data object Error : OnlineSalesTableState
    data object Empty : OnlineSalesTableState
    data class Content(val data: OnlineSalesDetailUI) : OnlineSalesTableState
}
