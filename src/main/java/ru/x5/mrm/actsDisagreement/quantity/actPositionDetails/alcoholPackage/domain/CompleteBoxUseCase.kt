/*
 * Marks a box as finished by sending its item count to the repository with checkFinished set to
 * true, then maps the returned box data to a BoxPosition.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data.ActAlcoholPackageRepository

class CompleteBoxUseCase(
    private val repository: ActAlcoholPackageRepository,
) {
    /**
     * Suspends until updateBox returns; actId and positionId may be null and are passed on
     * unchanged.
     */
    suspend operator fun invoke(
        actId: String?,
        palletId: Long,
        positionId: String?,
        boxId: Int,
        itemsQuantity: Int,
    ) = BoxPositionMapper.invoke(
        repository.updateBox(
            actId = actId,
            palletId = palletId,
            positionId = positionId,
            boxId = boxId,
            checkFinished = true,
            itemsQuantity = itemsQuantity,
        )
    )
}
