/*
 * Screen state whose defaults (nulls and false) describe the screen before data loads. positions
 * is a Compose SnapshotStateList, so copy() shares the same list instance.
 */
package ru.x5.mrm.inventory.local.ui.detail.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition

data class InventoryLocalDetailUIState(
    val inventoryItem: UiInventoryItem? = null,
    val positions: SnapshotStateList<UiInventoryPosition>? = null,
    val sortType: PositionSortType? = null,
    val canAddOrDeletePositions: Boolean = false,
)
