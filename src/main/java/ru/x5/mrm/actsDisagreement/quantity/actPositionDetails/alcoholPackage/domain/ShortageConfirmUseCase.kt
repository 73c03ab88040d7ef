package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageRepository

class ShortageConfirmUseCase(
    private val repository: ActAlcoholPackageRepository
) {
    /**
     * Same updateBox call as ConfirmBoxUseCase, but with checkFinished = false. itemsQuantity may be
     * omitted, and null is passed through unchanged.
     */
    suspend operator fun invoke(
        actId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        itemsQuantity: Int? = null
    ): BoxPosition = BoxPositionMapper(
        data = repository.updateBox(
            actId = actId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            checkFinished = false,
            itemsQuantity = itemsQuantity
        )
    )
}
