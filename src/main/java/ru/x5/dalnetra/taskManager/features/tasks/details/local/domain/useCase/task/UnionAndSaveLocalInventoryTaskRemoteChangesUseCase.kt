/*
 * Merges a remote inventory task with its stored copy and saves the result: fields come from the
 * remote task, and products come from the stored one unless it has none.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

class UnionAndSaveLocalInventoryTaskRemoteChangesUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
) {
    suspend operator fun invoke(
        localInventoryTaskFromDb: LocalInventoryTask,
        localInventoryTaskRemote: LocalInventoryTask,
    ): LocalInventoryTask {
        /**Значит мы впервые загрузили задачу и ее продукты, значит локально продуктов нет*/
        val isFirstLoadingLocation = localInventoryTaskFromDb.products.isEmpty()

        // A stored task with three products keeps those three even if the remote task lists five;
        // only an empty stored list takes the remote products.
        val products =
            if (isFirstLoadingLocation) localInventoryTaskRemote.products
            else localInventoryTaskFromDb.products

        val newTask = localInventoryTaskRemote.copy(products = products)

        // The merged task replaces the stored one before it is returned, so the caller gets the
        // same value that was saved.
        localInventoryRepository.replaceLocalInventoryTask(newTask)

        return newTask
    }
}
