package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

class LoadFromCacheLocalInventoryTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * The return type is non-null even for a null taskId, so callers need no null check.
     */
    suspend operator fun invoke(taskId: String?): LocalInventoryTask =
        localInventoryRepository.getFromDbLocalInventoryTaskInfo(taskId)
}
