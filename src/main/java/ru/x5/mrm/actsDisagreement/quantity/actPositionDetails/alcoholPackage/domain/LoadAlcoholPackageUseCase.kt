/*
 * Loads an act position and its photos from the position-details repository, then maps them with
 * an optional box number into an AlcoholPackagePosition.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class LoadAlcoholPackageUseCase(
    private val repository: ActPositionDetailsRepository
) {
    /**
     * boxNumber never reaches the repository; it goes only to the mapper, and null passes through
     * unchanged.
     */
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxNumber: String?
    ): AlcoholPackagePosition = repository.loadPosition(
        reclamationId = reclamationId,
        palletId = palletId,
        positionId = positionId
    ).let { (position, photos) ->
        AlcoholPackagePositionMapper().invoke(position, photos, boxNumber)
    }
}
