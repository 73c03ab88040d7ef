/*
 * Deprecated use case that asks the repository to check one stamp number for an alcohol position,
 * optionally within a box.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository

@Deprecated("")
class ValidateAlcoholPositionStampUseCase(private val repository: AlcoholPositionDetailsRepository) {
    /**
     * Returns Unit, so the caller learns the outcome only by a normal return or by an exception
     * thrown from repository.validateStamp.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                number: String,
                                boxId: Int?,
                                plu: String
    ) {
        repository.validateStamp(reclamationId, palletId, number, boxId, plu)
    }
}
