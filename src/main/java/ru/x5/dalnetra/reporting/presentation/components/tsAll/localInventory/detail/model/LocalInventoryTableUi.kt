/*
 * Table state: rows, whether paging reached the end, and loading flags that start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model

data class LocalInventoryTableUi(
    val items: List<LocalInventoryCategoryUi>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
