/*
 * Deprecated use case that loads the details of one packaged alcohol position on a pallet of a
 * reclamation from the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository

@Deprecated("")
class GetAlcoholPackagePositionDetailsUseCase(private val repository: AlcoholPackagePositionDetailsRepository) {
    /**
     * Here positionId is required and the optional key is boxNumber, a String, while the add and
     * update calls name a box by its Int boxId.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                positionId: String,
                                boxNumber: String?
    ): AlcoholPackagePositionDetails {
        return this.repository.loadPosition(reclamationId, palletId, positionId, boxNumber)
    }
}
