/*
 * Builds an Inventory from its stored entity and turns the stored status and type strings into
 * enum constants.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.fivepost.domain.Inventory

object InventoryMapper : (FivePostInventoryEntity) -> Inventory {
    override fun invoke(entity: FivePostInventoryEntity): Inventory = with(entity) {
        // The arguments are positional, so their order must match the Inventory constructor. first
        // throws NoSuchElementException when a stored status or type does not exactly equal a
        // constant name.
        Inventory(
            id,
            address,
            allCargoes,
            factCargoes,
            initiator,
            closedAt,
            expireAt,
            serialNo,
            startedAt,
            Inventory.Status.entries.first { status == it.name },
            Inventory.Type.entries.first { type == it.name },
            lostCargoes,
            pickedUpCargoes,
            resortCargoes,
            storeId,
            tobaccoId,
            unscannedCargoCount,
        )
    }
}
