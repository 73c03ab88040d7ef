/*
 * Models the header of a local inventory view as loading, failed, or loaded, where only Content
 * carries the header data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryHeaderUi

sealed interface LocalInventoryHeaderState {
    data object Loading : LocalInventoryHeaderState
    data object Error : LocalInventoryHeaderState
    data class Content(val data: LocalInventoryHeaderUi) : LocalInventoryHeaderState
}
