/*
 * Models the table of a local inventory view as loading, failed, showing loaded rows, or empty.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryTableUi

sealed interface LocalInventoryTableState {
    data object Loading : LocalInventoryTableState
    data object Error : LocalInventoryTableState
    data class Content(val data: LocalInventoryTableUi) : LocalInventoryTableState
    /**
     * Empty carries no data, so an empty result is its own state, apart from Content.
     */
    data object Empty : LocalInventoryTableState
}
