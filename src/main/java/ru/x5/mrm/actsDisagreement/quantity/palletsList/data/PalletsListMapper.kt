/*
 * Converts pallet responses into database entities for a single incoming, stamping every entity
 * with the incoming id passed in.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data

import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity

internal object PalletsListMapper : (Long, List<PalletResponse>) -> List<PalletsOfAcceptanceEntity> {
    override fun invoke(incomingId: Long, responses: List<PalletResponse>): List<PalletsOfAcceptanceEntity> {
        // Keeps order and size, so an empty list yields an empty list; entrustedFlag becomes
        // isEntrusted and palletNumber becomes number.
        return responses.map {
            PalletsOfAcceptanceEntity(
                id = it.id,
                incomingId = incomingId,
                count = it.count,
                number = it.palletNumber,
                isEntrusted = it.entrustedFlag,
            )
        }
    }

}
