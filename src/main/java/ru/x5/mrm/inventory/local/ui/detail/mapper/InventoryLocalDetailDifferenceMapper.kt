/*
 * Converts an InventoryLocalDetail into differences-screen data. mapToUiInventory builds the
 * header and decides isAvailableRelease, and mapToUiDifferenceInventoryPosition maps each position
 * in order.
 */
package ru.x5.mrm.inventory.local.ui.detail.mapper

import ru.x5.mrm.inventory.local.domain.detail.InventoryLocalDetail
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition
import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreenData

/**
 * Implementing the function type lets this object be passed wherever a mapping function is
 * expected.
 */
object InventoryLocalDetailDifferenceMapper : (InventoryLocalDetail) -> InventoryLocalListDifferencesScreenData {

    override fun invoke(inventoryLocalDetail: InventoryLocalDetail): InventoryLocalListDifferencesScreenData {
        return InventoryLocalListDifferencesScreenData(
            inventory = inventoryLocalDetail.mapToUiInventory(),
            positions = inventoryLocalDetail.positions.map(InventoryPosition::mapToUiDifferenceInventoryPosition)
        )
    }
}
