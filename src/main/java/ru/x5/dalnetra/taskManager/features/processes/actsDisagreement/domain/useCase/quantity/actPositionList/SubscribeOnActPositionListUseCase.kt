/*
 * Observes an act together with its positions for an incoming id, using the same repository that
 * the load use case fills. The repository flow may emit null, and those nulls are dropped before
 * callers see any value.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.actPositionList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList.ActPositionListRepository

/**
 * Получает список позиций в акте.
 *
 * Migrated from Una:
 * - ActPositionListInteractor.subscribeOnIncomingWithPositions()
 */
@Deprecated("Migrated from Una: ActPositionListInteractor.subscribeOnIncomingWithPositions")
class SubscribeOnActPositionListUseCase(
    private val repository: ActPositionListRepository
) {
    /**
     * Because of filterNotNull, collectors get nothing until a non-null act exists. A later null
     * is skipped, so collectors keep the last act rather than seeing it removed.
     */
    operator fun invoke(incomingId: Long): Flow<ActWithPositionList> =
        repository.subscribeOnActWithPositions(incomingId).filterNotNull()
}
