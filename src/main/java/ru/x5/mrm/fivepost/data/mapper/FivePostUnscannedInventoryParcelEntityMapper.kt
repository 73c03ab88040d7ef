/*
 * Converts an unscanned inventory parcel response into its database entity and attaches a position
 * supplied by the caller.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse

object FivePostUnscannedInventoryParcelEntityMapper :
    (Int, UnscannedInventoryParcelResponse) -> FivePostInventoryUnscannedParcelEntity {

    /**
     * The id prefers cargoId and falls back to storeCargoId, or to an empty string when both are
     * null. Position is stored as given, without checks.
     */
    override fun invoke(position: Int, response: UnscannedInventoryParcelResponse) =
        FivePostInventoryUnscannedParcelEntity(
            id = response.cargoId ?: response.storeCargoId.orEmpty(),
            position = position,
            clientOrderId = response.clientOrderId,
            omniBarcode = response.omniBarcode,
            partnerBarcode = response.partnerBarcode,
            partnerName = response.partnerName
        )

}
