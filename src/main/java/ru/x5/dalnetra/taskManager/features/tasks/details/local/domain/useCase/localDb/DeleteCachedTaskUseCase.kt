/*
 * Deletes a cached task by id by passing the id straight to LocalInventoryRepository.deleteTask
 * and returning that call's result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository

class DeleteCachedTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(taskId: String) =
        localInventoryRepository.deleteTask(taskId)
}
