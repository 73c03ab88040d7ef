/*
 * Deprecated use case that sends a batch of stamp numbers for one alcohol position on a pallet to
 * the repository and returns the repository's AlcoholPositionStampResult.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.positionDetails.alcohol

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository

/**
 * The deprecation message is empty, so each use compiles with a warning that names no replacement.
 */
@Deprecated("")
class AddAlcoholPositionStampListUseCase(private val repository: AlcoholPositionDetailsRepository) {

    /**
     * boxId may be null; numbers, plu and the ids pass through unchanged, so an empty or duplicate
     * numbers list is handled only by repository.addStampList.
     */
    suspend operator fun invoke(reclamationId: String,
                                palletId: Long,
                                numbers: List<String>,
                                boxId: Int?,
                                plu: String
    ): AlcoholPositionStampResult = repository.addStampList(reclamationId, palletId, numbers, boxId, plu)
}
