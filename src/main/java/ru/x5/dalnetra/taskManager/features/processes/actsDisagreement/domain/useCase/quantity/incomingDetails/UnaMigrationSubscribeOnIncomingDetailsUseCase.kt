/*
 * Exposes the repository's stream of incoming details with pallets for one incoming id, and drops
 * null emissions so collectors only receive actual values.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncomingDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingDetailsRepository

class UnaMigrationSubscribeOnIncomingDetailsUseCase(
    private val repository: UnaMigrationIncomingDetailsRepository
) {
    /**
     * Not suspending: it only builds the filtered flow, and filtering happens while the result is
     * collected.
     */
    operator fun invoke(incomingId: Long): Flow<UnaMigrationIncomingDetails> {
        return repository.subscribeOnIncomingWithPallets(incomingId).filterNotNull()
    }
}
