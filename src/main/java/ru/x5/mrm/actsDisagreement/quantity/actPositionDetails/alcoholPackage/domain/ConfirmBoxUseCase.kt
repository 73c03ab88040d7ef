package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageRepository

class ConfirmBoxUseCase(
    private val repository: ActAlcoholPackageRepository
) {

    /**
     * Confirms the box by calling updateBox with checkFinished = true and the given count. actId goes
     * through as reclamationId.
     */
    suspend operator fun invoke(
        actId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        itemsQuantity: Int
    ): BoxPosition = BoxPositionMapper(
        data = repository.updateBox(
            actId = actId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            checkFinished = true,
            itemsQuantity = itemsQuantity
        )
    )
}
