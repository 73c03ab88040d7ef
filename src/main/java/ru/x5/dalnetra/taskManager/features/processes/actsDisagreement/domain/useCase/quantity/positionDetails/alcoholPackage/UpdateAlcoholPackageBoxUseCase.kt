/*
 * Deprecated use case that sends a box update, made of a finished flag and an optional item count,
 * for a packaged alcohol position to the repository and returns the box details it produces.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
class UpdateAlcoholPackageBoxUseCase(private val repository: AlcoholPackagePositionDetailsRepository) {
    /**
     * Unlike the stamp calls, this one requires boxId; a null itemsQuantity is passed on
     * unchanged, and repository.updateBox decides what null means.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                positionId: String,
                                boxId: Int,
                                checkFinished: Boolean,
                                itemsQuantity: Int?
    ): AlcoholPackageBoxDetails = repository.updateBox(reclamationId, palletId, positionId, boxId, checkFinished, itemsQuantity)

}
