/*
 * Triggers a repository refresh and passes back the resulting state. With the fixed-list
 * implementation, each call advances to the next state in the cycle.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase

import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository.TemporaryStoreRepository

class RefreshTemporaryStoreAssignmentUseCase(
    private val repository: TemporaryStoreRepository
) {
    suspend operator fun invoke(): TemporaryStoreAssignmentState = repository.refreshAssignment()
}
