/*
 * Exposes the repository's Flow for one task id, so callers can watch that task, including null
 * emissions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class SubscribeOnTaskUseCase(private val repository: ManualTaskRepository) {

    /**
     * This is not a suspend function, so it can be called outside a coroutine; values arrive only
     * when the returned Flow is collected.
     */
    operator fun invoke(taskId: String): Flow<ManualTask?> = repository.subscribeOnTask(taskId)
}
