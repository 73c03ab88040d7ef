/*
 * Immutable list screen state: empty list and no sort type by default.
 */
package ru.x5.mrm.inventory.local.ui.list.model

import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem

data class InventoryLocalListUIState(
    val inventoryList: List<UiInventoryItem> = emptyList(),
    val sortType: SortType? = null
)
