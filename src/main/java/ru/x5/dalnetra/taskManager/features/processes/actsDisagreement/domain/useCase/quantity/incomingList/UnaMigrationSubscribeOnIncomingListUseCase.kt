/*
 * Returns the incoming-list repository's flow of incoming lists unchanged, with no filtering or
 * mapping.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

class UnaMigrationSubscribeOnIncomingListUseCase(
    private val repository: UnaMigrationIncomingListRepository
) {
    /**
     * Unlike the details subscription, this does no null filtering, because the flow's element
     * type is already a non-null list.
     */
    operator fun invoke(): Flow<List<UnaMigrationIncoming>> {
        return repository.subscribeOnIncomingList()
    }
}
