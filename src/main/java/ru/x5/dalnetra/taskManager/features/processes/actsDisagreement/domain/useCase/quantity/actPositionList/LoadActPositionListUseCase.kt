/*
 * Triggers loading of an act's positions for an incoming id by delegating to the position list
 * repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList.ActPositionListRepository

/**
 * Загрузка списка позиций в акте.
 *
 * Migrated from Una:
 * - ActPositionListInteractor.load()
 */
@Deprecated("Migrated from Una: ActPositionListInteractor.load")
class LoadActPositionListUseCase(
    private val repository: ActPositionListRepository
) {
    /**
     * Returns Unit whatever repository.load yields; the positions are read through
     * SubscribeOnActPositionListUseCase, which observes the same repository.
     */
    suspend operator fun invoke(incomingId: Long) {
        repository.load(incomingId)
    }
}
