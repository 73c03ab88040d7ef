/*
 * Converts a stored incoming with its position entities into the domain act, copying header fields
 * and building one Position per entity.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.wrapper.IncomingWithPositions

/**
 * Declared as a function type so it can be passed directly to Flow.map.
 */
object ActWithPositionListMapper : (IncomingWithPositions) -> ActWithPositionList {
    override fun invoke(incomingWithPositions: IncomingWithPositions): ActWithPositionList {
        return ActWithPositionList(
            number = incomingWithPositions.incomingEntity.number,
            ttnNumber = incomingWithPositions.incomingEntity.ttnNumber,
            supplier = incomingWithPositions.incomingEntity.supplier,
            positions = incomingWithPositions.positionEntities.map {
                // Entity order is kept, since List.map preserves it.
                Position(
                    id = it.positionId,
                    name = it.name,
                    plu = it.plu,
                    incomingQuantity = it.incomingQuantity,
                    countedQuantity = it.countedQuantity,
                    discrepancyQuantity = it.countedQuantity - it.incomingQuantity,
                    unit = ProductUnit.of(it.unit),
                    expirationDate = it.expirationDateTime,
                    isEntrusted = it.isEntrusted,
                    photoUrl = it.thumbnail,
                    fullSizePhotoUrl = it.fullSizePhotoUrl
                )
            }
        )
    }

}
