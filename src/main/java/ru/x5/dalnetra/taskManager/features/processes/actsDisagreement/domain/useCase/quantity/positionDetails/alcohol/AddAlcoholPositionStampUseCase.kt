/*
 * Deprecated single-number counterpart of AddAlcoholPositionStampListUseCase that sends one stamp
 * number for an alcohol position to the repository and returns its AlcoholPositionStampResult.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository

@Deprecated("")
class AddAlcoholPositionStampUseCase(private val repository: AlcoholPositionDetailsRepository) {
    /**
     * Does not validate the number itself; in these files, the repository's validateStamp is
     * reached only through ValidateAlcoholPositionStampUseCase, which is a separate call.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                number: String,
                                boxId: Int?,
                                plu: String
    ): AlcoholPositionStampResult = repository.addStamp(reclamationId, palletId, number, boxId, plu)
}
