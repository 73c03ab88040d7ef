/*
 * Asks the incoming-details repository to load the details for one incoming id, without returning
 * them.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

class UnaMigrationLoadIncomingDetailsUseCase(
    private val repository: UnaMigrationIncomingDetailsRepository
) {
    /**
     * Nothing is returned, so the call either completes or throws.
     */
    suspend operator fun invoke(incomingId: Long) {
        repository.load(incomingId)
    }
}
