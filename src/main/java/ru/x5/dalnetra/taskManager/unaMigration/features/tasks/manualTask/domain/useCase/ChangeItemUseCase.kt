/*
 * Forwards an item-state change for one item of one task to ManualTaskRepository.changeItem,
 * passing the ids and the state unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

class ChangeItemUseCase(private val repository: ManualTaskRepository) {

    /**
     * Suspends until the repository call returns; nothing is checked here, so empty ids reach the
     * repository as given.
     */
    suspend operator fun invoke(taskId: String, itemId: String, manualTaskItemState: ManualTaskItemState) {
        repository.changeItem(taskId, itemId, manualTaskItemState)
    }
}
