package ru.x5.mrm.actsDisagreement.quantity.palletsList.domain

import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity

/**
 * Class PalletsListDomainMapper is business logic mapper class from data to domain layer
 * Mapper [PalletsOfAcceptanceEntity] object to [Pallet] objects
 */
object PalletsListDomainMapper : (List<PalletsOfAcceptanceEntity>) -> List<Pallet> {

    /**
     * Maps one Pallet per entity in the same order; an empty list gives an empty list. incomingId
     * is dropped.
     */
    override fun invoke(pallets: List<PalletsOfAcceptanceEntity>): List<Pallet> =
        pallets.map {
            Pallet(
                id = it.id,
                count = it.count,
                number = it.number,
                isEntrusted = it.isEntrusted
            )
        }

}
