/*
 * Returns the EquipmentTask for a task id as the repository gives it. Nothing is caught here, so
 * repository failures reach the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask

@Deprecated("")
class GetTaskUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String): EquipmentTask = repository.getTask(taskId)
}
