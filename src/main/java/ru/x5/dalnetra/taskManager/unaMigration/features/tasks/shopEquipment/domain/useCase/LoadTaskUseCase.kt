/*
 * Loads a task through the repository, then refreshes its items from GK. The second call starts
 * only after the first returns and is skipped if it throws.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository

@Deprecated("")
class LoadTaskUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String) {
        repository.loadTask(taskId)
        repository.updateItemsFromGk(taskId)
    }
}
