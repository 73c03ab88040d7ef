/*
 * Deprecated use case that loads the details of one alcohol position on a pallet of a reclamation
 * from the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository

@Deprecated("")
class GetAlcoholPositionDetailsUseCase(private val repository: AlcoholPositionDetailsRepository) {
    /**
     * positionId may be null while plu is required, so a position can be requested without an id;
     * repository.loadPosition decides what a null id means.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                positionId: String?,
                                plu: String): AlcoholPositionDetails {
        return this.repository.loadPosition(reclamationId, palletId, positionId, plu)
    }
}
