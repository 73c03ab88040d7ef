/*
 * Suspends while the repository fetches act disagreement details by id. The call returns nothing
 * to its caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.details

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementDetailsRepository

@Deprecated("")
class FetchActDisagreementDetailsUseCase(
    private val repository: ActDisagreementDetailsRepository
) {
    suspend operator fun invoke(id: Long) {
        repository.fetchDetails(id)
    }
}
