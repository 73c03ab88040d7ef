/*
 * Forwards a request to release the disagreement act for one reclamation id to the
 * incoming-details repository, returning nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

class UnaMigrationReleaseDisagreementActUseCase(
    private val repository: UnaMigrationIncomingDetailsRepository
) {
    /**
     * Suspends until the repository finishes, and its exceptions propagate unchanged.
     */
    suspend operator fun invoke(reclamationId: Long) {
        repository.releaseDisagreementAct(reclamationId)
    }
}
