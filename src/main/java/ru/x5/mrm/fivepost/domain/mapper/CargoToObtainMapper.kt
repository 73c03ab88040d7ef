/*
 * Copies a stored cargo-to-obtain entity into a CargoToObtain field by field. Unlike the bag
 * mappers it catches nothing, so any exception reaches the caller and the result is never null.
 */
package ru.x5.mrm.fivepost.domain.mapper

import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.fivepost.domain.CargoToObtain

object CargoToObtainMapper : (FivePostCargoToObtainEntity) -> CargoToObtain {
    override fun invoke(response: FivePostCargoToObtainEntity) = with(response) {
        CargoToObtain(
            partnerBarcode = partnerBarcode,
            omniBarcode = omniBarcode,
            clientOrderId = clientOrderId,
            partnerName = partnerName,
            localizedPointType = localizedPointType,
            incidentId = incidentId
        )
    }
}
