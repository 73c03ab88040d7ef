/*
 * Changes a task's TaskState through the repository. isForce defaults to null, so callers that
 * omit it pass null rather than false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository

@Deprecated("")
class UpdateStateUseCase(private val repository: UnaMigrationEquipmentTaskRepository) {
    suspend operator fun invoke(taskId: String, newState: TaskState, isForce: Boolean? = null) {
        repository.updateState(taskId, newState, isForce)
    }
}
