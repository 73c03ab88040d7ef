/*
 * Converts database IncomingEntity rows one-to-one into Incoming domain objects, keeping the list
 * order.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.domain

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.database.entities.IncomingEntity

object IncomingListMapper : (List<IncomingEntity>) -> List<Incoming> {
    override operator fun invoke(entities: List<IncomingEntity>): List<Incoming> {
        // The eighth argument is always true; the FROV flag comes from IncomingType.valueOf, which
        // throws IllegalArgumentException for any type string that is not an enum name.
        return entities.map { entity ->
            Incoming(
                entity.id,
                entity.number,
                entity.ttnNumber,
                entity.invoiceId,
                entity.creationDate,
                entity.supplier,
                entity.isEntrusted,
                true,
                IncomingType.valueOf(entity.type) == IncomingType.FROV,
                entity.isNeedInputShelfLife,
                ActDisagreementStatus.of(entity.status)
            )
        }
    }
}
