/*
 * Declares a repository contract that streams an act together with its positions for an incoming
 * id, and offers a suspending load for the same id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.actPositionList

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList

// MIGRATED_FROM_UNA: ActPositionListRepository
@Deprecated(message = "Migrated from Una: ActPositionListRepository")
interface ActPositionListRepository {

    /**
     * The flow's element type is nullable, so collectors must handle a null value.
     */
    fun subscribeOnActWithPositions(incomingId: Long): Flow<ActWithPositionList?>

    suspend fun load(incomingId: Long)
}
