/*
 * Saves a position on a pallet of a reclamation, addressing it by plu. The quantity and both
 * optional dates go to the repository as given.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import java.time.LocalDateTime
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class SavePositionUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(
        reclamationId: String?,
        palletId: Long,
        plu: String?,
        quantity: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ) {
        // The block body returns Unit, so any result of savePosition is dropped. Only thrown
        // exceptions reach the caller.
        repository.savePosition(reclamationId, palletId, plu, quantity, expirationDateTime, productionDateTime)
    }
}
