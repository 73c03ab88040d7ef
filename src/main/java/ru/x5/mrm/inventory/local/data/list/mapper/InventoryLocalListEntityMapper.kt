/*
 * Turns an InventoriesResponse into InventoryEntity rows, one per listed inventory, copying most
 * fields as they are; an empty inventories list gives an empty result.
 */
package ru.x5.mrm.inventory.local.data.list.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.inventory.local.data.list.model.InventoriesResponse

object InventoryLocalListEntityMapper : (InventoriesResponse) -> List<InventoryEntity> {
    override fun invoke(response: InventoriesResponse): List<InventoryEntity> = response.inventories.map {
        // The creation time text is parsed with the day-month-year hour-minute-second pattern, and
        // a missing positions count or SAP flag becomes 0 or false.
        InventoryEntity(
            id = it.id,
            docNumber = it.docNumber,
            name = it.name,
            typeCode = it.typeCode,
            originCode = it.originCode,
            statusCode = it.statusCode,
            creationDateTime = it.creationDateTime.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            positionsCount = it.positionsCount ?: 0,
            totalSum = it.totalSum,
            createdFromSap = it.createdFromSap ?: false,
            origin = it.origin,
            affordances = it.affordances
        )
    }
}
