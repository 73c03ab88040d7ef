/*
 * Builds a cargo-to-obtain database entity from a barcode-info response. It copies six fields one
 * to one and adds the position given by the caller.
 */
package ru.x5.mrm.fivepost.data.mapper

import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse

object FivePostCargoToObtainEntityMapper :
    Function2<Int, BarcodeInfoResponse, FivePostCargoToObtainEntity> {
    /**
     * position is the only value not taken from the response, and it is stored as given with no
     * range check.
     */
    override fun invoke(position: Int, response: BarcodeInfoResponse): FivePostCargoToObtainEntity {
        return FivePostCargoToObtainEntity(
            partnerBarcode = response.partnerBarcode,
            omniBarcode = response.omniBarcode,
            clientOrderId = response.clientOrderId,
            partnerName = response.partnerName,
            localizedPointType = response.localizedPointType,
            incidentId = response.incidentId,
            position = position
        )
    }
}
