/*
 * Passes an edited details object to the repository's update call and suspends until it finishes.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class UpdateActDisagreementDetailsEditUseCase(
    private val repository: ActDisagreementDetailsRepository
) {
    suspend operator fun invoke(details: ActDisagreementDetailsEdit) {
        // Uses updateDetails, whereas the save use case calls saveDetails with the same type.
        repository.updateDetails(details)
    }
}
