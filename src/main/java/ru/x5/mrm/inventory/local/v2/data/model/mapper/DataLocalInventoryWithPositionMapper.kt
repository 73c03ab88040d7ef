package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventory
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryWithPositionsResponse

internal object DataLocalInventoryWithPositionMapper : (LocalInventoryWithPositionsResponse) -> DataLocalInventory {

    override fun invoke(response: LocalInventoryWithPositionsResponse): DataLocalInventory {
        // Unlike DataLocalInventoryMapper, positionsNumber here is the size of the returned
        // positions list. When positions is absent it stays null, while positions becomes an empty
        // list. Date, type and state use the same fallbacks.
        return DataLocalInventory(
            id = response.id,
            name = response.name,
            documentNumber = response.docNum,
            creationDate = response.creationDate?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            type = response.origin?.let(DataLocalInventoryTypeMapper) ?: DataLocalInventoryType.UNKNOWN,
            state = response.status?.let(DataLocalInventoryStateMapper) ?: DataLocalInventoryState.UNKNOWN,
            positionsNumber = response.positions?.size,
            positions = response.positions?.map(DataLocalInventoryPositionMapper).orEmpty(),
        )
    }
}
