/*
 * Immutable list screen state that the state manager replaces through copy. A null list means
 * nothing is loaded or the load failed; empty means no documents.
 */
package ru.x5.mrm.inventory.local.v2.ui.list.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardV2Data
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting

data class LocalInventoryDocumentListUIState(
    val inventories: SnapshotStateList<UiLocalInventoryCardV2Data>? = null,
    val sorting: UiLocalInventoryListSorting = UiLocalInventoryListSorting(
        UiLocalInventoryListSorting.Type.CREATION_DATE,
        true
    ),
    val loadInventoriesError: Boolean = false
)
