/*
 * Copies the five identifying fields of a stored unscanned parcel into an InventoryUnscannedParcel
 * by position, so their order must match the constructor. Nothing is converted or caught.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.fivepost.domain.InventoryUnscannedParcel

object InventoryUnscannedParcelMapper : (FivePostInventoryUnscannedParcelEntity) -> InventoryUnscannedParcel {
    override fun invoke(entity: FivePostInventoryUnscannedParcelEntity): InventoryUnscannedParcel =
        InventoryUnscannedParcel(
            entity.id,
            entity.clientOrderId,
            entity.omniBarcode,
            entity.partnerBarcode,
            entity.partnerName,
        )
}
