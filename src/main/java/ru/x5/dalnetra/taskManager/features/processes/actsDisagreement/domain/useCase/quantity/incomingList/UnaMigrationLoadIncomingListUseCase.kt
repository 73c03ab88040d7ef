/*
 * Asks the incoming-list repository to load incomings for the given status strings, without
 * returning them.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.incomingList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

class UnaMigrationLoadIncomingListUseCase(
    private val repository: UnaMigrationIncomingListRepository
) {
    /**
     * The array is passed as is, so an empty array means whatever the repository makes of it.
     */
    suspend operator fun invoke(statuses: Array<String>) {
        repository.load(statuses)
    }
}
