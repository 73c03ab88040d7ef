package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventory
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.LocalInventoryResponse

internal object DataLocalInventoryMapper : (LocalInventoryResponse) -> DataLocalInventory {

    override fun invoke(response: LocalInventoryResponse): DataLocalInventory {
        // A missing creationDate leaves it null, and a missing or unmatched origin or
        // status maps to UNKNOWN. positionsNumber is the server's positionQty, since no positions
        // are loaded here.
        return DataLocalInventory(
            id = response.id,
            name = response.name,
            documentNumber = response.docNum,
            creationDate = response.creationDate?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            type = response.origin?.let(DataLocalInventoryTypeMapper) ?: DataLocalInventoryType.UNKNOWN,
            state = response.status?.let(DataLocalInventoryStateMapper) ?: DataLocalInventoryState.UNKNOWN,
            positionsNumber = response.positionQty,
        )
    }
}
