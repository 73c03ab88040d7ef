/*
 * Converts one network pallet response into the stored acceptance pallet entity; as a function
 * object it can be passed wherever a (PalletResponse) -> PalletsOfAcceptanceEntity is expected.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data.mapper

import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity
import ru.x5.mrm.gk.model.pallet.PalletResponse

/**
 * Class PalletResponseToPalletEntityMapper is mapper class for data layer.
 * Mapper [PalletResponse] objects to [PalletsOfAcceptanceEntity] objects
 */
object PalletResponseToPalletEntityMapper : (PalletResponse) -> PalletsOfAcceptanceEntity {

    /**
     * A null positionsCount becomes 0, and a null entrusted maps to false; arrivalId is stored as
     * incomingId.
     */
    override fun invoke(palletsResponses: PalletResponse): PalletsOfAcceptanceEntity =
        PalletsOfAcceptanceEntity(
            id = palletsResponses.id,
            incomingId = palletsResponses.arrivalId,
            number = palletsResponses.number,
            count = palletsResponses.positionsCount ?: 0,
            isEntrusted = palletsResponses.entrusted == true
        )

}
