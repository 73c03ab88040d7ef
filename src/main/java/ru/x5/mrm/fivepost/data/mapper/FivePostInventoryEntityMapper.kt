/*
 * Copies an inventory response into a database inventory entity field by field, with no
 * conversion, checks or defaults.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse

object FivePostInventoryEntityMapper :
    Function1<InventoryResponse, FivePostInventoryEntity> {
    /**
     * The response fields that begin with "inventory" (closedAt, expireAt, serialNo, startedAt,
     * status, type) drop that prefix on the entity, and every other field keeps its name. The
     * entity id is the response id.
     */
    override fun invoke(response: InventoryResponse) = FivePostInventoryEntity(
        id = response.id,
        address = response.address,
        allCargoes = response.allCargoes,
        factCargoes = response.factCargoes,
        initiator = response.initiator,
        closedAt = response.inventoryClosedAt,
        expireAt = response.inventoryExpireAt,
        serialNo = response.inventorySerialNo,
        startedAt = response.inventoryStartedAt,
        status = response.inventoryStatus,
        type = response.inventoryType,
        lostCargoes = response.lostCargoes,
        pickedUpCargoes = response.pickedUpCargoes,
        resortCargoes = response.resortCargoes,
        storeId = response.storeId,
        tobaccoId = response.tobaccoId,
        unscannedCargoCount = response.unscannedCargoCount
    )
}
