/*
 * Turns a stored cargo-to-obtain row into the CargoToObtain domain model; as a Function1 object it
 * can be passed straight to map.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain

object CargoToObtainEntityMapper : Function1<FivePostCargoToObtainEntity, CargoToObtain> {
    /**
     * The entity's position is not read, so the result carries no position.
     */
    override fun invoke(entity: FivePostCargoToObtainEntity) =
        CargoToObtain(
            partnerBarcode = entity.partnerBarcode,
            omniBarcode = entity.omniBarcode,
            clientOrderId = entity.clientOrderId,
            partnerName = entity.partnerName,
            localizedPointType = entity.localizedPointType,
            incidentId = entity.incidentId
        )
}
