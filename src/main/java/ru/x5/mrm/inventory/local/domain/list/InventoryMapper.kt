/*
 * Converts database inventory entities into domain Inventory objects in input order, dropping any
 * entity whose origin code OriginCode.of returns null for.
 */
package ru.x5.mrm.inventory.local.domain.list

import ru.x5.mrm.database.entities.InventoryEntity

internal object InventoryMapper : (List<InventoryEntity>) -> List<Inventory> {
    override fun invoke(entities: List<InventoryEntity>): List<Inventory> {
        val inventoryList = mutableListOf<Inventory>()
        for (entity in entities) {
            val originCode = OriginCode.of(entity.originCode)
            val origin = entity.origin?.let { Origin.of(it) }
            // Entities with an unknown origin code are skipped
            if (originCode == null) continue
            // Status code "1" gives IN_PROGRESS and any other code, for example "0", gives NEW.
            val inventory = Inventory(
                id = entity.id,
                docNumber = entity.docNumber,
                name = entity.name,
                typeCode = entity.typeCode,
                originCode = originCode,
                state = if (entity.statusCode == "1") InventoryState.IN_PROGRESS else InventoryState.NEW,
                creationDateTime = entity.creationDateTime,
                positionsCount = entity.positionsCount,
                totalSum = entity.totalSum,
                type = when (originCode) {
                    OriginCode.MAN -> Type.MANUAL
                    // Only AUTO origins are split further: createdFromSap true gives SAP, false
                    // gives AUTO.
                    OriginCode.AUTO -> if (entity.createdFromSap) Type.SAP else Type.AUTO
                    OriginCode.SCHEDULE -> Type.SCHEDULE
                },
                origin = origin,
                affordances = entity.affordances,
            )
            inventoryList.add(inventory)
        }
        // Skipped entities leave no gap, so the result can be shorter than the input; empty input
        // gives an empty list.
        return inventoryList
    }
}
