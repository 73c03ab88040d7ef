/*
 * Immutable state of the differences screen; defaults give no products, shortage-first sorting and
 * release unavailable.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences.model

data class InventoryLocalListDifferencesUIState(
    val inventoryId: Long = 0L,
    val inventoryDocNumber: String = "",
    val products: List<UiDetailPositionDifferences> = emptyList(),
    val sortingType: DifferenceSortType = DifferenceSortType.BIG_SHORTAGE_ABOVE,
    val isAvailableRelease: Boolean = false,
)
