/*
 * Exposes the repository's assignment stream unchanged. The call itself does not suspend, and
 * values are delivered only as the returned flow is collected.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

class ObserveTemporaryStoreAssignmentUseCase(
    private val repository: TemporaryStoreRepository
) {
    operator fun invoke(): Flow<TemporaryStoreAssignmentState> = repository.observeAssignment()
}
