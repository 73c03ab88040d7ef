/*
 * Display modes: Loading while fetching, Content after success, and Empty or Error after a
 * failure, depending on the exception.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

sealed interface LocalInventoryWidgetState {
    data object Loading : LocalInventoryWidgetState
    data object Empty : LocalInventoryWidgetState
    data object Error : LocalInventoryWidgetState
    data object Content : LocalInventoryWidgetState
}
