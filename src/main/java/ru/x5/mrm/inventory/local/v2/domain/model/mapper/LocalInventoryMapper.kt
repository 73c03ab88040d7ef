/*
 * Turns a data-layer inventory into the domain model. The type and state are converted by their
 * own enum mappers, and each position goes through LocalInventoryPositionMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventory
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory

internal object LocalInventoryMapper : (DataLocalInventory) -> LocalInventory {
    override fun invoke(data: DataLocalInventory): LocalInventory {
        return LocalInventory(
            id = data.id,
            name = data.name,
            documentNumber = data.documentNumber,
            creationDate = data.creationDate,
            type = data.type.let { LocalInventoryTypeMapper.invoke(it) },
            state = data.state.let { LocalInventoryStateMapper.invoke(it) },
            positionsNumber = data.positionsNumber,
            positions = data.positions.map {
                // The deletable flag is decided per inventory from the data type before it is
                // converted. Every position of a MANUAL inventory gets true, and positions of
                // SCHEDULE, AUTO or UNKNOWN inventories get false.
                LocalInventoryPositionMapper.invoke(
                    it,
                    data.type == DataLocalInventoryType.MANUAL
                )
            }
        )
    }
}
