/*
 * Updates a position addressed by positionId, whereas SavePositionUseCase addresses a position by
 * plu. Quantity and both optional dates are forwarded.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import java.time.LocalDateTime
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class UpdatePositionUseCase(private val repository: ActPositionDetailsRepository) {

    suspend operator fun invoke(
        reclamationId: String?,
        palletId: Long,
        positionId: String?,
        quantity: Float,
        expirationDate: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ) {
        // The block body returns Unit, so the repository's result is dropped and only thrown
        // exceptions reach the caller.
        repository.updatePosition(reclamationId, palletId, positionId, quantity, expirationDate, productionDateTime)
    }
}
