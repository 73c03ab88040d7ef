/*
 * Groups an inventory with its positions and a recalculation flag into one value compared by
 * content, as a data class.
 */
package ru.x5.mrm.inventory.local.domain.detail

import ru.x5.mrm.inventory.local.domain.list.Inventory
import ru.x5.mrm.inventory.local.domain.list.InventoryPosition

data class InventoryLocalDetail(
    val inventory: Inventory,
    val positions: List<InventoryPosition>,
    val hasRecalculate: Boolean,
)
