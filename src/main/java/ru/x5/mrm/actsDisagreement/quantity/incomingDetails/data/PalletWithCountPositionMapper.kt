/*
 * Turns pallet responses into database entities and gives each the incoming id passed in. It is a
 * function object, so callers use it like a function, as load does.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data

import ru.x5.mrm.database.entities.PalletWithCountPositionEntity

object PalletWithCountPositionMapper :
    (Long, List<PalletWithCountPositionResponse>) -> List<PalletWithCountPositionEntity> {

    override operator fun invoke(
        incomingId: Long,
        responses: List<PalletWithCountPositionResponse>
    ): List<PalletWithCountPositionEntity> {
        // The output keeps the input's order and size, palletNumber is stored as number, and an
        // empty list gives an empty list.
        return responses.map {
            PalletWithCountPositionEntity(
                id = it.id,
                incomingId = incomingId,
                count = it.count,
                number = it.palletNumber,
                isEntrusted = it.isEntrusted
            )
        }
    }
}
