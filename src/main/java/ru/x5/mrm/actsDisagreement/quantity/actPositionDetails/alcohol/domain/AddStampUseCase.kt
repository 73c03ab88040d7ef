/*
 * Adds one stamp number through the repository and maps the returned data into a Stamp with
 * StampMapper.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data.ActAlcoholRepository

class AddStampUseCase(private val repository: ActAlcoholRepository) {

    /**
     * Because plu follows the defaulted boxId, callers must pass plu by name to omit boxId.
     */
    suspend operator fun invoke(
        actId: String,
        palletId: Long,
        number: String,
        boxId: Int? = null,
        plu: String,
    ): Stamp = with(repository) {
        addStamp(actId, palletId, number, boxId, plu).let {
            StampMapper(it)
        }
    }
}
