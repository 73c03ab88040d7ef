/*
 * Fetches one local inventory task by id through the repository's database read,
 * getFromDbLocalInventoryTaskInfo, without changing the result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

class LoadFromCacheLocalInventoryTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * The return type is nullable, so callers must handle a task that is not stored.
     */
    suspend operator fun invoke(taskId: String): LocalInventoryTask? =
        localInventoryRepository.getFromDbLocalInventoryTaskInfo(taskId)
}
