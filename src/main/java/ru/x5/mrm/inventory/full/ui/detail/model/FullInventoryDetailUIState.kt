/*
 * Holds the positions the detail screen shows; the list starts empty.
 */
package ru.x5.mrm.inventory.full.ui.detail.model

data class FullInventoryDetailUIState(
    val productList: List<UiInventoryPosition> = emptyList(),
)
