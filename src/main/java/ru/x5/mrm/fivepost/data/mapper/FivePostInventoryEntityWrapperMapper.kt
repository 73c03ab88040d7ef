/*
 * Converts one full-details inventory response into a wrapper that holds a database inventory
 * entity and its parcel entities. The inventory header is copied field by field. The
 * inventory-prefixed response fields (closedAt, expireAt, serialNo, startedAt, status, type) are
 * stored under shorter names. Each detail becomes one parcel row whose position is its list index,
 * so the server's order can be restored from the database. The object keeps no state, so it can be
 * passed anywhere a function from response to wrapper is expected.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse

object FivePostInventoryEntityWrapperMapper : Function1<InventoryFullDetailsResponse, FivePostInventoryWrapper> {

    override fun invoke(response: InventoryFullDetailsResponse): FivePostInventoryWrapper {
        // No defaults or conversions are applied, so every response value reaches the entity
        // unchanged.
        val inventory = FivePostInventoryEntity(
            id = response.inventory.id,
            address = response.inventory.address,
            allCargoes = response.inventory.allCargoes,
            factCargoes = response.inventory.factCargoes,
            initiator = response.inventory.initiator,
            closedAt = response.inventory.inventoryClosedAt,
            expireAt = response.inventory.inventoryExpireAt,
            serialNo = response.inventory.inventorySerialNo,
            startedAt = response.inventory.inventoryStartedAt,
            status = response.inventory.inventoryStatus,
            type = response.inventory.inventoryType,
            lostCargoes = response.inventory.lostCargoes,
            pickedUpCargoes = response.inventory.pickedUpCargoes,
            resortCargoes = response.inventory.resortCargoes,
            storeId = response.inventory.storeId,
            tobaccoId = response.inventory.tobaccoId,
            unscannedCargoCount = response.inventory.unscannedCargoCount
        )

        // Each parcel's position is its index in details, so the first detail gets 0 and the third
        // gets 2. inventoryId comes from the detail itself, not from response.inventory.id. An
        // empty details list gives a wrapper with no parcels.
        val parcels = response.details
                .mapIndexed { index, detail ->
                    FivePostInventoryParcelEntity(
                        id = detail.id,
                        inventoryId = detail.inventoryId,
                        position = index,
                        announcementId = detail.announcementId,
                        cargoId = detail.cargoId,
                        closeCargoStatus = detail.closeCargoStatus,
                        incidentId = detail.incidentId,
                        incidentNum = detail.incidentNum,
                        initialCargoStatus = detail.initialCargoStatus,
                        lastUpdateTime = detail.lastUpdateTime,
                        pickupCargoId = detail.pickupCargoId,
                        problemType = detail.problemType,
                        scanId = detail.scanId,
                        scanStatus = detail.scanStatus
                    )
                }

        // The wrapper pairs the header with its parcels, so they can be handled together.
        return FivePostInventoryWrapper(inventory, parcels)
    }
}
