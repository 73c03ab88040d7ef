/*
 * Screen state for the inventory list, which is empty by default.
 */
package ru.x5.mrm.inventory.full.ui.list.model

import ru.x5.mrm.inventory.common.ui.local.UiFullInventoryCardData

data class FullInventoryDocumentListUIState(
    val inventories: List<UiFullInventoryCardData> = emptyList()
)
