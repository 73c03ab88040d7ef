/*
 * Forwards a request to complete the disagreement act for one reclamation id to the
 * incoming-details repository, returning nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

class UnaMigrationCompleteDisagreementActUseCase(
    private val repository: UnaMigrationIncomingDetailsRepository
) {
    /**
     * Suspends until the repository call finishes, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(reclamationId: Long) {
        repository.completeDisagreementAct(reclamationId)
    }
}
