/*
 * Hands an edited details object to the repository's save call, suspending until it finishes.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class SaveActDisagreementDetailsEditUseCase(
    private val repository: ActDisagreementDetailsRepository
) {
    suspend operator fun invoke(details: ActDisagreementDetailsEdit) {
        // Differs from the update use case only in calling saveDetails rather than updateDetails.
        repository.saveDetails(details)
    }
}
