/*
 * Reads the current assignment state once by delegating straight to the repository's
 * getAssignment, with no caching or transformation of the result.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase

import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

class GetTemporaryStoreAssignmentUseCase(
    private val repository: TemporaryStoreRepository
) {
    suspend operator fun invoke(): TemporaryStoreAssignmentState = repository.getAssignment()
}
