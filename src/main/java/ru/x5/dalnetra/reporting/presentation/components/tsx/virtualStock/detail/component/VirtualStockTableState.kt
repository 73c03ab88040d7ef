/*
 * Describes what the virtual stock detail table shows: loading, error, no rows, or a loaded table
 * model, so that having no data is kept apart from failing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockListTableModelUi

sealed interface VirtualStockTableState {
    data object Loading : VirtualStockTableState
    data object Error : VirtualStockTableState
    data object Empty : VirtualStockTableState
    data class Content(val data: VirtualStockListTableModelUi) : VirtualStockTableState
}
