/*
 * Converts a database inventory-with-positions wrapper into the domain detail model by reusing the
 * list mappers. The single entity goes through InventoryMapper as a one-item list, and its first
 * result is taken.
 */
package ru.x5.mrm.inventory.local.domain.detail

import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper
import ru.x5.mrm.inventory.local.domain.list.InventoryMapper
import ru.x5.mrm.inventory.local.domain.list.InventoryPositionMapper

object InventoryLocalDetailMapper :
    (InventoryWithPositionsWrapper) -> InventoryLocalDetail {

    override fun invoke(wrapper: InventoryWithPositionsWrapper): InventoryLocalDetail =
        InventoryLocalDetail(
            inventory = InventoryMapper(arrayListOf(wrapper.entity)).first(),
            positions = InventoryPositionMapper(wrapper.positions),
            false
        )
}
