/*
 * Forwards a stamp number to the repository for validation and returns its result unchanged.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository

class ValidateStampUseCase(private val repository: ActAlcoholRepository) {

    /**
     * Unlike the add use cases, this applies no StampMapper, so callers get the repository's own
     * result type.
     */
    suspend operator fun invoke(
        actId: String,
        palletId: Long,
        number: String,
        boxId: Int? = null,
        plu: String,
    ) = repository.validateStamp(actId, palletId, number, boxId, plu)

}
