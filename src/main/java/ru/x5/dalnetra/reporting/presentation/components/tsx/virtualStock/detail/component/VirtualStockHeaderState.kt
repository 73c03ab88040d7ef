/*
 * Models the three display states of the virtual stock detail header: loading, failed, or holding
 * a ready header model to show.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockHeaderUi

sealed interface VirtualStockHeaderState {
    data object Loading : VirtualStockHeaderState
    data object Error : VirtualStockHeaderState
    data class Content(val data: VirtualStockHeaderUi) : VirtualStockHeaderState
}
