/*
 * Pairs one inventory position with the planogram entries mapped for it.
 */
package ru.x5.mrm.inventory.local.domain.locationList

import ru.x5.mrm.inventory.local.domain.list.InventoryPosition

class InventoryPositionWithPlanogramList(
    val position: InventoryPosition,
    val list: List<PositionPlanogram>,
)
