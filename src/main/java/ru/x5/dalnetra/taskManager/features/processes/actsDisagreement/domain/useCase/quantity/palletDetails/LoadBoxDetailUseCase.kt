/*
 * Fetches box details by box number within a reclamation and pallet, delegating to the
 * pallet-details repository and returning its result.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.BoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class LoadBoxDetailUseCase(
    private val repository: PalletDetailsRepository
) {
    /**
     * Arguments are passed by name, so a change in the repository's parameter order cannot
     * silently swap number and reclamationId, which are both strings.
     */
    suspend operator fun invoke(number: String, reclamationId: String, palletId: Long): BoxDetails {
        return repository.getBoxDetails(
            number = number,
            reclamationId = reclamationId,
            palletId = palletId
        )
    }
}
