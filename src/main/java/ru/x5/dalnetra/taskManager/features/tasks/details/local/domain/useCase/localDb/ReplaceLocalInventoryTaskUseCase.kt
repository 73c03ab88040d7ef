/*
 * Hands a whole LocalInventoryTask to the repository's replaceLocalInventoryTask and returns that
 * call's result, with no checks or mapping of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

class ReplaceLocalInventoryTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke(localInventoryTask: LocalInventoryTask) =
        localInventoryRepository.replaceLocalInventoryTask(localInventoryTask)
}
