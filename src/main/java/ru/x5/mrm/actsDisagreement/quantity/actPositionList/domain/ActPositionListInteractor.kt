/*
 * Wraps the repository for one incoming id: load triggers a fetch, and the subscription turns the
 * repository's stream into domain acts.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.data.ActPositionListRepository

class ActPositionListInteractor(
    private val repository: ActPositionListRepository
) {

    suspend fun load(incomingId: Long) {
        repository.load(incomingId)
    }

    fun subscribeOnIncomingWithPositions(
        incomingId: Long,
    ): Flow<ActWithPositionList> {
        // Nulls are dropped, so nothing is emitted until a record for this id exists.
        return repository.subscribeOnIncomingWithPositions(incomingId = incomingId)
            .filterNotNull()
            .map(ActWithPositionListMapper)
    }
}
